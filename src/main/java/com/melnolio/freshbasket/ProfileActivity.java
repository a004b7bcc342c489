/*
 * Shows the customer's stored name, address and phone, lets them update name and address, and logs
 * them out. onCreate hides each contact or social icon whose Outlet flag is "0", fills the fields
 * from SharedPref, and wires the two buttons. Update checks that both fields are non-empty and
 * that a connection is detected, then sends the profile; only a "200" reply writes the new values
 * back to the fields and SharedPref. Logout overwrites the stored customer keys with empty
 * strings, sets the login flag to "0" and returns to MainActivity; up and back also start
 * MainActivity.
 */
package com.melnolio.freshbasket;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.common.utils.ConnectionDetector;
import com.valdesekamdem.library.mdtoast.MDToast;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {
    EditText username, address;
    String name, address_line, phone;
    Button update_profile, logout_profile;
    TextView user_mobile;
    ConnectionDetector checkinternet;
    ImageView call, pintrest, insta, fb, web, linkdin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the SharedPref reads further down in onCreate.
        SharedPref.init(this);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        // All findViewById calls below depend on the layout being set here first.
        setContentView(R.layout.activity_profile);
        username = findViewById(R.id.edit_username_id);
        address = findViewById(R.id.edit_address_id);
        update_profile = findViewById(R.id.update_profile_id);
        logout_profile = findViewById(R.id.logout_profile_id);
        user_mobile = findViewById(R.id.user_mobile_id);

        call = findViewById(R.id.call_id);
        pintrest = findViewById(R.id.pintrest_id);
        insta = findViewById(R.id.insta_id);
        fb = findViewById(R.id.fb_id);
        web = findViewById(R.id.web_id);
        linkdin = findViewById(R.id.linkdin_id);


        // Only the exact text "0" hides an icon; any other value leaves it visible.
        if (Outlet.show_call.equals("0")) {
            call.setVisibility(View.GONE);
        }

        if (Outlet.show_pinterest.equals("0")) {
            pintrest.setVisibility(View.GONE);
        }
        if (Outlet.show_insta.equals("0")) {
            insta.setVisibility(View.GONE);
        }
        if (Outlet.show_fb.equals("0")) {
            fb.setVisibility(View.GONE);
        }

        if (Outlet.show_website.equals("0")) {
            web.setVisibility(View.GONE);
        }

        if (Outlet.show_linkedin.equals("0")) {
            linkdin.setVisibility(View.GONE);
        }

        // Read once at creation; the fields are changed afterwards only by a successful update.
        name = SharedPref.read("name", "");
        address_line = SharedPref.read("address_line1", "");
        phone = SharedPref.read("phone", "");

        username.setText(name);
        address.setText(address_line);
        // The phone number is shown but not editable here, and updateMyProfile sends the stored
        // value to identify the customer.
        user_mobile.setText("Mobile :       " + phone);

        update_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No trimming is done, so a field holding only spaces passes this check and is
                // sent.
                if (username.getText().toString().isEmpty()) {
                    username.setError("Username");
                } else if (address.getText().toString().isEmpty()) {
                    address.setError("Address");
                } else {
                    // Connectivity is checked at click time, with a new detector each time.
                    checkinternet = new ConnectionDetector(ProfileActivity.this);
                    if (checkinternet.isConnectingToInternet()) {

                        updateMyProfile(username.getText().toString(), address.getText().toString());
                    } else {
                        Toast.makeText(ProfileActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        logout_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys are overwritten with empty strings rather than removed, and "login_sucess"
                // is set to "0".
                SharedPref.write("id", "");
                SharedPref.write("store_id", "");
                SharedPref.write("phone", "");
                SharedPref.write("name", "");
                SharedPref.write("address_line1", "");
                SharedPref.write("dob", "");
                SharedPref.write("anniversary", "");
                SharedPref.write("cust_type", "");
                SharedPref.write("login_sucess", "0");

                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it are cleared, including this one.
                startActivity(new Intent(ProfileActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        SharedPref.init(this.getApplicationContext());
        SharedPref.read("store_id", "");

        // Every menu item, including the up arrow, starts MainActivity without finishing this
        // activity.
        try {
            Intent mStartActivity = new Intent(ProfileActivity.this, MainActivity.class);
            startActivity(mStartActivity);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity through the default handling, then starts MainActivity
        // explicitly.
        super.onBackPressed();
        startActivity(new Intent(ProfileActivity.this, MainActivity.class));
    }

    /**
     * Sends a PUT with the outlet id, the stored phone, the edited name and address, and empty
     * date-of-birth and anniversary fields. On success it mirrors the sent values locally.
     */
    private void updateMyProfile(String updated_name, String updated_address) {
        final ProgressDialog progressDialog = new ProgressDialog(ProfileActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("store_id", Outlet.store_id);
            jsondata.put("phone", SharedPref.read("phone", ""));
            jsondata.put("name", updated_name);
            jsondata.put("address_line1", updated_address);
            jsondata.put("dob", "");
            jsondata.put("anniversary", "");


        } catch (JSONException e) {
            e.printStackTrace();
            MDToast.makeText(ProfileActivity.this, "Json Parse Exception").show();
        }
        AndroidNetworking.put("https://menu-api.example/menu/api/customer")
                .addJSONObjectBody(jsondata)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject Response) {
                        System.out.println(Response.toString());
                        // Dismissed before parsing, so a malformed reply cannot leave the dialog
                        // showing.
                        progressDialog.dismiss();
                        try {

                            String status = Response.getString("status");
                            // On any other status the server's "msg" is toasted; a reply missing
                            // "msg" throws into the catch and shows nothing.
                            if (status.equals("200")) {
                                if (status.equals("200")) {
                                    username.setText(updated_name);
                                    address.setText(updated_address);

                                    // Stored so the edited values are shown the next time this
                                    // screen is created.
                                    SharedPref.write("name", updated_name);
                                    SharedPref.write("address_line1", updated_address);

                                    MDToast.makeText(ProfileActivity.this, "Profile updated successfully").show();


                                }


                            } else {
                                MDToast.makeText(ProfileActivity.this, Response.getString("msg")).show();
                            }
                        } catch (Exception e) {
                            // Errors are only printed; the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request leaves the stored name and address unchanged.
                        progressDialog.dismiss();
                        MDToast.makeText(ProfileActivity.this, "Server Error...").show();
                    }
                });
    }
}
