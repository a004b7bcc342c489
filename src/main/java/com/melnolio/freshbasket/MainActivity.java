/*
 * Starts the app: it sets up SharedPref, shows the configured store name, wires the four home
 * buttons, then asks the outlet endpoint for the store's settings. A "200" answer is copied field
 * by field into the static Outlet settings, with its payment and charge lists built from JSON
 * arrays, and the shown name is then replaced by the returned one. Any other status, a missing key
 * or a failed request only shows a toast. Outlet keeps its starting values until that answer
 * arrives, so a screen opened before then reads those.
 */
package com.melnolio.freshbasket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.melnolio.freshbasket.common.pojo.AdditionalCharges;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.pojo.Payment;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.common.urls.AppUrls;
import com.melnolio.freshbasket.fragments.BottomSheetDialogLogin;
import com.valdesekamdem.library.mdtoast.MDToast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The launcher. Loads the store's settings into Outlet, shows the store, and leads to the menu, the
 * cart (after login), the orders and the profile.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set twice: first to the configured name in onCreate, then to the store_name from the outlet
     * answer if one arrives.
     */
    TextView store_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the cart button reads the login flag; it is given the application
        // context, which outlives this activity.
        SharedPref.init(getApplicationContext());
        store_name = findViewById(R.id.main_store_name_id);
        // A placeholder until the outlet request answers; it stays if that request fails.
        store_name.setText(AppUrls.store_name);

        findViewById(R.id.main_menu_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product screen gets the extras "category" = "All" and "groupcode" = 0.
                Intent in = new Intent(MainActivity.this, ProductActivity.class);
                in.putExtra("category", "All");
                in.putExtra("groupcode", 0);
                startActivity(in);
            }
        });
        findViewById(R.id.main_cart_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact stored value "1" counts as logged in; a key never written reads
                // as the default "0" and opens the login sheet.
                if (SharedPref.read("login_sucess", "0").equals("1")) {
                    startActivity(new Intent(MainActivity.this, CartActivity.class));
                } else {
                    // The sheet only closes after a login, so the customer taps the cart again to
                    // open it.
                    new BottomSheetDialogLogin().show(getSupportFragmentManager(), "BottomSheetDialogLogin");
                }
            }
        });
        findViewById(R.id.main_orders_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orders and profile open without the login check that the cart has.
                startActivity(new Intent(MainActivity.this, OrderActivity.class));
            }
        });
        findViewById(R.id.main_profile_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
            }
        });

        // Called last, after store_name is assigned, because the response handler writes to that
        // view.
        getOutlet();
    }

    /**
     * One GET with no body; the answer arrives later on a callback, and the screen is usable
     * meanwhile with Outlet's starting values.
     */
    private void getOutlet() {
        AndroidNetworking.get(AppUrls.get_outlet)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The status is compared as text; Android's getString also turns a
                            // numeric 200 into "200", so either form passes.
                            if (response.getString("status").equals("200")) {
                                JSONObject outlet = response.getJSONObject("data");
                                // Read before the name is set: if a required key is missing,
                                // readOutlet throws partway, the fields already assigned keep
                                // their new values, the rest keep their old ones, and the name is
                                // not updated.
                                readOutlet(outlet);
                                // Falls back to the configured name when the answer has no
                                // store_name.
                                store_name.setText(outlet.optString("store_name", AppUrls.store_name));
                            } else {
                                // Shows the API's "msg" when present, otherwise "Store not found".
                                MDToast.makeText(MainActivity.this, response.optString("msg", "Store not found")).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MDToast.makeText(MainActivity.this, "Could not read the store's settings").show();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // A failed request leaves Outlet and the shown name unchanged.
                        error.printStackTrace();
                        MDToast.makeText(MainActivity.this, "Server Error...").show();
                    }
                });
    }

    /**
     * Every key here is required: each get call throws JSONException on a missing key, which stops
     * the copy at that field.
     */
    private void readOutlet(JSONObject o) throws JSONException {
        Outlet.store_id = o.getString("store_id");
        Outlet.currency_symbol = o.getString("currency_symbol");
        Outlet.currency_code = o.getString("currency_code");
        // Of the scalar fields, only this one and order_later_days_limit are ints; the flags,
        // limits, location and times are kept as the text the API sent.
        Outlet.digital_ordering = o.getInt("digital_ordering");
        Outlet.dinein = o.getString("dinein");
        Outlet.pickup = o.getString("pickup");
        Outlet.delivery = o.getString("delivery");
        Outlet.order_later = o.getString("order_later");
        Outlet.order_later_days_limit = o.getInt("order_later_days_limit");
        Outlet.promocode_dinein = o.getString("promocode_dinein");
        Outlet.promocode_pickup = o.getString("promocode_pickup");
        Outlet.promocode_delivery = o.getString("promocode_delivery");
        Outlet.reject_order = o.getString("reject_order");
        Outlet.show_call = o.getString("show_call");
        Outlet.show_pinterest = o.getString("show_pinterest");
        Outlet.show_insta = o.getString("show_insta");
        Outlet.show_fb = o.getString("show_fb");
        Outlet.show_website = o.getString("show_website");
        Outlet.show_linkedin = o.getString("show_linkedin");
        Outlet.dinein_order_limit = o.getString("dinein_order_limit");
        Outlet.pickup_order_limit = o.getString("pickup_order_limit");
        Outlet.delivery_order_limit = o.getString("delivery_order_limit");
        Outlet.delivery_within_limit = o.getString("delivery_within_limit");
        Outlet.geo_latitude = o.getString("geo_latitude");
        Outlet.geo_longitude = o.getString("geo_longitude");
        Outlet.todays_date = o.getString("todays_date");
        Outlet.day_start_time = o.getString("day_start_time");
        Outlet.day_close_time = o.getString("day_close_time");
        // Each list is replaced by a freshly built one, so a second load does not add to the
        // first.
        Outlet.dine_in_paymentlist = readPayments(o.getJSONArray("dine_in_paymentlist"));
        Outlet.pickup_paymentlist = readPayments(o.getJSONArray("pickup_paymentlist"));
        Outlet.delivery_paymentlist = readPayments(o.getJSONArray("delivery_paymentlist"));
        Outlet.dine_in_additional_charge_list = readCharges(o.getJSONArray("dine_in_additional_charge_list"));
        Outlet.pickup_additional_charge_list = readCharges(o.getJSONArray("pickup_additional_charge_list"));
        Outlet.delivery_additional_charge_list = readCharges(o.getJSONArray("delivery_additional_charge_list"));
    }

    /**
     * Keeps only the "key" of each entry; an empty array gives an empty list, and an entry without
     * "key" throws.
     */
    private ArrayList<Payment> readPayments(JSONArray array) throws JSONException {
        ArrayList<Payment> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Payment payment = new Payment();
            payment.setKey(array.getJSONObject(i).getString("key"));
            list.add(payment);
        }
        return list;
    }

    /**
     * Builds one charge per entry; amount is read as a double and narrowed to float, so 12.5 stays
     * 12.5 while 0.1 becomes the nearest float.
     */
    private ArrayList<AdditionalCharges> readCharges(JSONArray array) throws JSONException {
        ArrayList<AdditionalCharges> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject charge = array.getJSONObject(i);
            AdditionalCharges additionalCharges = new AdditionalCharges();
            additionalCharges.setTitle(charge.getString("title"));
            additionalCharges.setAmount((float) charge.getDouble("amount"));
            additionalCharges.setPer_or_fixed(charge.getInt("per_or_fixed"));
            list.add(additionalCharges);
        }
        return list;
    }
}
