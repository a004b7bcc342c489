/*
 * Shows a bottom sheet of five address fields, prefilled when an address is passed in for editing.
 * On save it builds a LoginModel, sends it as JSON to the address API and, once the answer
 * arrives, replaces the local row and updates SharedPref. onCreateView fills the fields and the
 * editing reference, and saveAddress reads them. saveAddress runs only from the save button, so
 * the views exist whenever it reads them.
 */
package com.melnolio.freshbasket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melnolio.freshbasket.R;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.common.urls.AppUrls;
import com.melnolio.freshbasket.room.repository.DatabaseRepository;
import com.melnolio.freshbasket.room.room_model.LoginModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a delivery address, or edits the one passed as "params". A new address takes the location
 * and map address in SharedPref lat/lang/address_line1; an edited one keeps its own. Saved through
 * the address API, then stored as a row under the API's id, made the current address, and
 * announced to the checkout screen.
 */
public class DialogLocationFragment extends BottomSheetDialogFragment {

    /**
     * Bound in onCreateView; saveAddress reads their trimmed text.
     */
    EditText manual_address, floor, landmark, label, instructions;
    /**
     * Null when adding. When editing it comes from the "params" argument and decides the
     * address_id sent, the row deleted on success, and which coordinates and map address are used.
     */
    LoginModel editing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_address, container, false);
        // SharedPref must be initialised before saveAddress reads phone, lat, lang and
        // address_line1.
        SharedPref.init(requireContext().getApplicationContext());
        manual_address = view.findViewById(R.id.address_manual_id);
        floor = view.findViewById(R.id.address_floor_id);
        landmark = view.findViewById(R.id.address_landmark_id);
        label = view.findViewById(R.id.address_label_id);
        instructions = view.findViewById(R.id.address_instructions_id);

        if (getArguments() != null) {
            editing = (LoginModel) getArguments().getSerializable("params");
        }
        if (editing != null) {
            manual_address.setText(editing.getManual_address());
            floor.setText(editing.getFloor());
            landmark.setText(editing.getLandmark());
            label.setText(editing.getLabel());
            instructions.setText(editing.getInstructions());
        }

        view.findViewById(R.id.address_save_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the manual address is required. A blank or all-spaces entry marks that
                // field and sends nothing; the other fields may stay empty.
                if (manual_address.getText().toString().trim().isEmpty()) {
                    manual_address.setError("Address");
                } else {
                    saveAddress();
                }
            }
        });
        return view;
    }

    private void saveAddress() {
        final LoginModel address = new LoginModel();
        address.setCustomer_phone(SharedPref.read("phone", ""));
        address.setGoogle_address(editing != null ? editing.getGoogle_address() : SharedPref.read("address_line1", ""));
        address.setManual_address(manual_address.getText().toString().trim());
        address.setFloor(floor.getText().toString().trim());
        address.setLandmark(landmark.getText().toString().trim());
        address.setLabel(label.getText().toString().trim());
        address.setInstructions(instructions.getText().toString().trim());
        // A new address parses the stored strings, and with no stored location both default to "0"
        // and give 0.0. An edit keeps its saved coordinates.
        address.setLatitude(editing != null ? editing.getLatitude() : Double.parseDouble(SharedPref.read("lat", "0")));
        address.setLongitude(editing != null ? editing.getLongitude() : Double.parseDouble(SharedPref.read("lang", "0")));

        JSONObject body = new JSONObject();
        try {
            body.put("store_id", Outlet.store_id);
            body.put("phone", address.getCustomer_phone());
            // address_id goes out only for an edit; without it the API is asked for a new address.
            if (editing != null) {
                body.put("address_id", editing.getId());
            }
            body.put("google_address", address.getGoogle_address());
            body.put("manual_address", address.getManual_address());
            body.put("floor", address.getFloor());
            body.put("landmark", address.getLandmark());
            body.put("label", address.getLabel());
            body.put("instructions", address.getInstructions());
            body.put("latitude", address.getLatitude());
            body.put("longitude", address.getLongitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiPost() {
            @Override
            void ok(JSONObject response) throws JSONException {
                DatabaseRepository databaseRepository = new DatabaseRepository(requireContext());
                // Deleting first and then inserting under the id from the response keeps one row
                // per address, even if the answer carries a different id.
                if (editing != null) {
                    databaseRepository.DeleteAddress(editing.getId());
                }
                address.setId(response.getInt("address_id"));
                databaseRepository.insertUser(address);

                // The fields are joined with bare commas. "12 MG Road", "3rd floor" and "Opposite
                // the park" give "12 MG Road,3rd floor,Opposite the park", and an empty floor
                // leaves ",," in the line.
                String line = address.getManual_address() + "," + address.getFloor() + "," + address.getLandmark();
                SharedPref.write("address_line1", line);
                // A latitude of 0 is taken as no location, so the stored lat and lang stay as they
                // were; longitude is written only together with latitude.
                if (address.getLatitude() != 0) {
                    SharedPref.write("lat", String.valueOf(address.getLatitude()));
                    SharedPref.write("lang", String.valueOf(address.getLongitude()));
                }
                // Posts the same string just written to address_line1, so a subscriber shows what
                // SharedPref now holds.
                EventBus.getDefault().post(line);
                MDToast.makeText(getActivity(), "Address saved").show();
                dismiss();
            }
        }.send(this, AppUrls.add_Address, body);
    }
}
