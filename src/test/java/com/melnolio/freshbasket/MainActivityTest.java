/*
 * Starts the app and checks that the store settings from the api land in Outlet's static fields
 * and that the main screen shows the store's name.
 */
package com.melnolio.freshbasket;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melnolio.freshbasket.common.pojo.Outlet;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startLoadsTheStoresSettingsAndShowsTheStore() {
        MainActivity main = startApp();

        assertEquals("90576653", Outlet.store_id);
        assertEquals("5", Outlet.delivery_within_limit);
        assertEquals(2, Outlet.delivery_additional_charge_list.size());
        assertEquals("FreshBasket Corner Store", ((TextView) main.findViewById(R.id.main_store_name_id)).getText().toString());
    }
}
