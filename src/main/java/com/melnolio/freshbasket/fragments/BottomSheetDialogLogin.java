/*
 * Runs an OTP login in a bottom sheet in three posts: the phone number, then the code, then, for
 * an unregistered number, the name and address. Each post is an ApiPost whose ok handler disables
 * the finished field, hides its button and shows the next step's fields. A registered verify
 * answer and a saved customer both end in login, which stores the customer in SharedPref, sets
 * login_sucess to "1" and closes the sheet. Because the order only comes from what is shown, each
 * step needs the one before it.
 */
package com.melnolio.freshbasket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melnolio.freshbasket.R;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.common.urls.AppUrls;
import com.valdesekamdem.library.mdtoast.MDToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login by OTP: the phone number, the code the API sends to it, and for a new customer the name
 * and address. Once logged in, SharedPref holds the customer and login_sucess is "1".
 */
public class BottomSheetDialogLogin extends BottomSheetDialogFragment {

    EditText phone, otp, name, address;
    Button send_otp, verify, save;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_login, container, false);
        // Initialised here so that login can write even when the sheet is opened before SharedPref
        // was set up elsewhere.
        SharedPref.init(requireContext().getApplicationContext());
        phone = view.findViewById(R.id.login_phone_id);
        otp = view.findViewById(R.id.login_otp_id);
        name = view.findViewById(R.id.login_name_id);
        address = view.findViewById(R.id.login_address_id);
        send_otp = view.findViewById(R.id.login_send_otp_id);
        verify = view.findViewById(R.id.login_verify_id);
        save = view.findViewById(R.id.login_save_id);

        send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs exactly 10 digits after trimming; for example, "98765 43210" or a leading
                // "+" fails.
                if (!phone.getText().toString().trim().matches("[0-9]{10}")) {
                    phone.setError("Enter a 10 digit mobile number");
                } else {
                    sendOtp();
                }
            }
        });
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that the code is not empty; its length and format are left to the
                // API.
                if (otp.getText().toString().trim().isEmpty()) {
                    otp.setError("OTP");
                } else {
                    verifyOtp();
                }
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is checked before address, so only the first empty field gets an error.
                if (name.getText().toString().trim().isEmpty()) {
                    name.setError("Name");
                } else if (address.getText().toString().trim().isEmpty()) {
                    address.setError("Address");
                } else {
                    saveCustomer();
                }
            }
        });
        return view;
    }

    /**
     * Read afresh on every call; since the field is disabled once the code is sent, verify and
     * save send the same number.
     */
    private String phoneNumber() {
        return phone.getText().toString().trim();
    }

    private void sendOtp() {
        JSONObject body = new JSONObject();
        try {
            // A put with a non-null key does not throw here; the catch only logs.
            body.put("phone", phoneNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiPost() {
            @Override
            void ok(JSONObject response) {
                // Locks the number so that the code is checked against the phone it was sent to.
                phone.setEnabled(false);
                send_otp.setVisibility(View.GONE);
                otp.setVisibility(View.VISIBLE);
                verify.setVisibility(View.VISIBLE);
                MDToast.makeText(getActivity(), "OTP sent to " + phoneNumber()).show();
            }
        }.send(this, AppUrls.sendotp, body);
    }

    private void verifyOtp() {
        JSONObject body = new JSONObject();
        try {
            body.put("phone", phoneNumber());
            body.put("otp", otp.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiPost() {
            @Override
            void ok(JSONObject response) throws JSONException {
                // Anything other than "1" counts as a new customer and shows the signup fields.
                if (response.getString("is_registered").equals("1")) {
                    login(response.getJSONObject("data"));
                } else {
                    // Locks the verified code while the customer fills in the name and address.
                    otp.setEnabled(false);
                    verify.setVisibility(View.GONE);
                    name.setVisibility(View.VISIBLE);
                    address.setVisibility(View.VISIBLE);
                    save.setVisibility(View.VISIBLE);
                }
            }
        }.send(this, AppUrls.verifyotp, body);
    }

    private void saveCustomer() {
        JSONObject body = new JSONObject();
        try {
            // Taken from Outlet, so it is the empty starting value if the outlet load has not
            // answered.
            body.put("store_id", Outlet.store_id);
            body.put("phone", phoneNumber());
            body.put("name", name.getText().toString().trim());
            body.put("address_line1", address.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiPost() {
            @Override
            void ok(JSONObject response) throws JSONException {
                // The saved customer is logged in straight away, with no second verify.
                login(response.getJSONObject("data"));
            }
        }.send(this, AppUrls.save_customer, body);
    }

    /**
     * Writes each key in turn; if one is missing, the keys before it stay written, but
     * login_sucess is not set, so the home screen still treats the customer as logged out.
     */
    private void login(JSONObject customer) throws JSONException {
        SharedPref.write("id", customer.getString("id"));
        SharedPref.write("phone", customer.getString("phone"));
        SharedPref.write("name", customer.getString("name"));
        SharedPref.write("address_line1", customer.getString("address_line1"));
        SharedPref.write("cust_type", customer.getString("cust_type"));
        // Stores the current outlet's id rather than one from the customer record.
        SharedPref.write("store_id", Outlet.store_id);
        // Written after every other key, so "1" means all of them were stored.
        SharedPref.write("login_sucess", "1");
        MDToast.makeText(getActivity(), "Welcome " + customer.getString("name")).show();
        // Only closes the sheet; the screen that opened it does not move on by itself.
        dismiss();
    }
}
