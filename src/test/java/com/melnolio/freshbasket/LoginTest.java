/*
 * Opens the login bottom sheet from the menu's cart icon while logged out and steps through it.
 * The customer gives a phone number, then the one-time code the fake api sent, then a name and
 * address if the number is new. Success is read from SharedPref, where "login_sucess" turns from
 * "0" to "1" and the customer's details and the store id are written, and the sheet is removed.
 * The helpers find views in the sheet's own view and run the looper after each click; later fields
 * are awaited until visible.
 */
package com.melnolio.freshbasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.fragments.BottomSheetDialogLogin;

import org.junit.Test;

/** Job 6: login by a one-time code, from the cart icon of the menu screen. */
public class LoginTest extends AppTestBase {

    static BottomSheetDialogLogin openLoginSheet(ProductActivity menu) {
        shadowOf(menu).clickMenuItem(R.id.cart_action);
        idle();
        // The sheet is a fragment, so it is looked up by tag; a null or a different fragment fails
        // the instanceof check.
        Fragment sheet = menu.getSupportFragmentManager().findFragmentByTag("BottomSheetDialogLogin");
        assertTrue(sheet instanceof BottomSheetDialogLogin);
        return (BottomSheetDialogLogin) sheet;
    }

    static EditText field(BottomSheetDialogLogin sheet, int id) {
        return sheet.getView().findViewById(id);
    }

    static void press(BottomSheetDialogLogin sheet, int id) {
        // performClick returns false when no click listener is set, so the assert catches a button
        // that does nothing.
        assertTrue(sheet.getView().findViewById(id).performClick());
        idle();
    }

    static void sendCode(BottomSheetDialogLogin sheet, String phone) {
        field(sheet, R.id.login_phone_id).setText(phone);
        press(sheet, R.id.login_send_otp_id);
        await(() -> field(sheet, R.id.login_otp_id).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewCustomerLogsInAndTheCartOpensNextTime() {
        ProductActivity menu = openMenu();
        BottomSheetDialogLogin sheet = openLoginSheet(menu);

        // Sending with no phone only marks the phone field with an error.
        press(sheet, R.id.login_send_otp_id);
        assertNotNull(field(sheet, R.id.login_phone_id).getError());

        sendCode(sheet, "9876543210");
        String code = api.lastCodeSentTo("9876543210");
        // Any code other than the one sent must be refused; choosing between 0000 and 1111
        // guarantees a different one.
        field(sheet, R.id.login_otp_id).setText(code.equals("0000") ? "1111" : "0000");
        press(sheet, R.id.login_verify_id);
        awaitToast("Invalid OTP");

        field(sheet, R.id.login_otp_id).setText(code);
        press(sheet, R.id.login_verify_id);
        await(() -> field(sheet, R.id.login_name_id).getVisibility() == View.VISIBLE);
        field(sheet, R.id.login_address_id).setText("12 MG Road");
        // An address alone is not enough: the empty name gets an error and the login flag stays
        // "0".
        press(sheet, R.id.login_save_id);
        assertNotNull(field(sheet, R.id.login_name_id).getError());
        assertEquals("0", SharedPref.read("login_sucess", "0"));

        field(sheet, R.id.login_name_id).setText("Asha");
        press(sheet, R.id.login_save_id);
        await(() -> SharedPref.read("login_sucess", "0").equals("1"));
        assertEquals("9876543210", SharedPref.read("phone", ""));
        assertEquals("Asha", SharedPref.read("name", ""));
        assertEquals("12 MG Road", SharedPref.read("address_line1", ""));
        // The store id is stored along with the customer's details.
        assertEquals("90576653", SharedPref.read("store_id", ""));
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("BottomSheetDialogLogin"));

        // Once logged in, the same cart icon opens CartActivity instead of the sheet.
        shadowOf(menu).clickMenuItem(R.id.cart_action);
        follow(menu, CartActivity.class);
    }

    @Test
    public void aKnownCustomerIsLoggedInByTheCodeAlone() {
        ProductActivity menu = openMenu();
        BottomSheetDialogLogin first = openLoginSheet(menu);
        sendCode(first, "9123456780");
        field(first, R.id.login_otp_id).setText(api.lastCodeSentTo("9123456780"));
        press(first, R.id.login_verify_id);
        await(() -> field(first, R.id.login_name_id).getVisibility() == View.VISIBLE);
        field(first, R.id.login_name_id).setText("Ravi");
        field(first, R.id.login_address_id).setText("4 Lake View");
        press(first, R.id.login_save_id);
        await(() -> SharedPref.read("login_sucess", "0").equals("1"));
        // Only the local flag and name are cleared, so the second login must bring the name back
        // from the customer the api already knows.
        SharedPref.write("login_sucess", "0");
        SharedPref.write("name", "");

        BottomSheetDialogLogin again = openLoginSheet(menu);
        sendCode(again, "9123456780");
        field(again, R.id.login_otp_id).setText(api.lastCodeSentTo("9123456780"));
        // No name or address is entered this time; the verified code alone completes the login.
        press(again, R.id.login_verify_id);
        await(() -> SharedPref.read("login_sucess", "0").equals("1"));
        assertEquals("Ravi", SharedPref.read("name", ""));
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("BottomSheetDialogLogin"));
    }
}
