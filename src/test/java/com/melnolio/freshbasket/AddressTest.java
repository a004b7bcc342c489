/*
 * Drives the checkout screen under Robolectric against the local ShopApiServer. It covers adding,
 * editing and deleting an address through the dialog and the list, setting the location from a
 * simulated GPS fix, and placing delivery orders inside and outside the radius. Both location
 * sheets are shown under one tag, so sheet reaches either of them. SharedPref and the database
 * carry state between steps within a test, such as the saved row and the stored lat and lang.
 */
package com.melnolio.freshbasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.fragments.DialogLocationFragment;
import com.melnolio.freshbasket.fragments.MapsFragment;
import com.melnolio.freshbasket.room.repository.DatabaseRepository;
import com.melnolio.freshbasket.room.room_model.LoginModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

/** Job 8: saved addresses, the device location and the delivery radius, on the checkout screen. */
public class AddressTest extends AppTestBase {

    /**
     * Each test starts from a checkout holding one item, logged in as 9876543210.
     */
    CartActivity checkout() {
        return checkoutWith("Alphonso Mangoes");
    }

    /**
     * Runs pending main-thread work first, so a sheet just shown or dismissed is reflected;
     * returns null when no sheet is shown under the tag.
     */
    static Fragment sheet(CartActivity cart) {
        idle();
        return cart.getSupportFragmentManager().findFragmentByTag("BottomSheetDialogLocation");
    }

    static void type(Fragment sheet, int id, String text) {
        ((EditText) sheet.getView().findViewById(id)).setText(text);
    }

    static void save(Fragment sheet) {
        sheet.getView().findViewById(R.id.address_save_id).performClick();
        idle();
    }

    @Test
    public void anAddressIsAddedEditedAndDeleted() {
        CartActivity cart = checkout();
        DatabaseRepository db = new DatabaseRepository(cart);
        // Becomes the google_address of the address added next, and the later edit must keep it.
        SharedPref.write("address_line1", "7 Brigade Road, Bengaluru");
        assertEquals(View.VISIBLE, cart.findViewById(R.id.add_new_address).getVisibility());
        click(cart, R.id.add_new_address);
        Fragment add = sheet(cart);
        assertTrue(add instanceof DialogLocationFragment);

        // Saving with an empty manual address must set the field error and send nothing.
        save(add);
        assertNotNull(((EditText) add.getView().findViewById(R.id.address_manual_id)).getError());

        type(add, R.id.address_manual_id, "12 MG Road");
        type(add, R.id.address_floor_id, "3rd floor");
        type(add, R.id.address_landmark_id, "Opposite the park");
        type(add, R.id.address_label_id, "Home");
        save(add);
        // The checkout line is the three fields joined with bare commas.
        await(() -> text(cart, R.id.your_address_id).equals("12 MG Road,3rd floor,Opposite the park"));
        await(() -> db.getAllAddress().size() == 1);
        LoginModel saved = db.getAllAddress().get(0);
        assertEquals("Home", saved.getLabel());
        assertEquals("9876543210", saved.getCustomer_phone());

        // the checkout screen lists the saved address; edit it, then delete it
        CartActivity again = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_Address).getVisibility());
        assertEquals("12 MG Road,3rd floor,Opposite the park", text(again, R.id.tv_manual_Address));
        click(again, R.id.change_address_id);
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.address_recycler_view_id);
        // The dialog's list is measured and laid out by hand so that its first row has a view
        // holder to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1200);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Home", ((TextView) row.findViewById(R.id.tv_label)).getText().toString());

        row.findViewById(R.id.edit_address_id).performClick();
        Fragment edit = sheet(again);
        assertEquals("12 MG Road", ((EditText) edit.getView().findViewById(R.id.address_manual_id)).getText().toString());
        type(edit, R.id.address_label_id, "Office");
        save(edit);
        await(() -> db.getAllAddress().size() == 1 && db.getAllAddress().get(0).getLabel().equals("Office"));
        // The edit deletes the row and reinserts it, so an equal id shows the API answered the
        // edit with the same address_id.
        assertEquals(saved.getId(), db.getAllAddress().get(0).getId());
        // By now address_line1 holds the "12 MG Road,..." line, so the old map address surviving
        // shows the edit used the saved google_address and not SharedPref.
        assertEquals("7 Brigade Road, Bengaluru", db.getAllAddress().get(0).getGoogle_address());

        // Deleting still uses the row view from the list opened earlier.
        row.findViewById(R.id.delete_address_id).performClick();
        awaitToast("Address Removed");
        assertTrue(db.getAllAddress().isEmpty());
    }

    @Test
    public void theLocationIsSetFromTheDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CartActivity cart = checkout();
        click(cart, R.id.edit_address_id);
        Fragment map = sheet(cart);
        assertTrue(map instanceof MapsFragment);

        map.getView().findViewById(R.id.map_confirm_id).performClick();
        // Before any fix, the confirm button only shows a toast.
        awaitToast("Waiting for your location");

        Address address = new Address(Locale.US);
        address.setAddressLine(0, "7 Brigade Road, Bengaluru");
        // The fragment's geocoder is reached by reflection so that its shadow returns the prepared
        // address for any lookup.
        Field geocoder = MapsFragment.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(map)).setFromLocation(Collections.singletonList(address));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9740);
        here.setLongitude(77.6070);
        shadowOf((LocationManager) cart.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        assertEquals("7 Brigade Road, Bengaluru", ((TextView) map.getView().findViewById(R.id.map_address_id)).getText().toString());

        map.getView().findViewById(R.id.map_confirm_id).performClick();
        idle();
        // String.valueOf of the double 12.9740 gives "12.974", so the stored strings lose the
        // trailing zero.
        assertEquals("12.974", SharedPref.read("lat", ""));
        assertEquals("77.607", SharedPref.read("lang", ""));
        assertEquals("7 Brigade Road, Bengaluru", text(cart, R.id.your_address_id));
        // After a confirm, the sheet is dismissed and no longer found under the tag.
        assertNull(sheet(cart));
    }

    /**
     * A null lat leaves whatever SharedPref already holds; then the delivery and payment radio
     * buttons are clicked and the order is placed.
     */
    CartActivity deliveryCheckout(String lat, String lang) {
        CartActivity cart = checkout();
        if (lat != null) {
            SharedPref.write("lat", lat);
            SharedPref.write("lang", lang);
        }
        click(cart, R.id.delivery_radio_id2);
        click(cart, R.id.cod_radio_id2);
        click(cart, R.id.place_order_button_id);
        return cart;
    }

    @Test
    public void deliveryGoesOnlyWithinTheStoresRadius() {
        deliveryCheckout("12.9800", "77.6000");
        awaitSuccessDialog();
        assertEquals("delivery", api.orders().get(0).get("deliveryType").getAsString());
        // The order carries the stored latitude string as written, "12.9800" with its trailing
        // zeros.
        assertEquals("12.9800", api.orders().get(0).get("cust_lat").getAsString());
    }

    @Test
    public void deliveryIsRefusedOutsideTheRadiusOrWithoutALocation() {
        // 13.2, 77.7 must be refused with the out-of-area toast, while 12.98, 77.60 in the
        // previous test was accepted.
        deliveryCheckout("13.2000", "77.7000");
        awaitToast("Sorry . Location is not servicable");

        // A stored latitude of "0" counts as no location, so checkout asks for an address.
        SharedPref.write("lat", "0");
        deliveryCheckout(null, null);
        awaitToast("Select address");
        // Neither refused checkout may reach the API's order list.
        assertTrue(api.orders().isEmpty());
    }
}
