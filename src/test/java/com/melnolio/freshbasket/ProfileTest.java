/*
 * Tests for the profile screen of a customer who logs in through the login sheet on the main
 * screen. They check the shown name, address, mobile number and social buttons, then an update,
 * the refusal of empty fields, and logout. openProfile does the whole one-time-code login first.
 * It sends a code, reads the code the API recorded for that phone, verifies it, then fills and
 * saves the name and address. Only when SharedPref holds login_sucess "1" does it open the
 * profile.
 */
package com.melnolio.freshbasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.fragments.BottomSheetDialogLogin;

import org.junit.Test;

/** Job 10: the profile, from the main screen, for a customer who logged in through the login sheet. */
public class ProfileTest extends AppTestBase {

    ProfileActivity openProfile() {
        MainActivity main = startApp();
        // With no one logged in, the cart button shows the login sheet, which is found by its
        // fragment tag.
        click(main, R.id.main_cart_id);
        BottomSheetDialogLogin sheet = (BottomSheetDialogLogin) main.getSupportFragmentManager().findFragmentByTag("BottomSheetDialogLogin");
        LoginTest.sendCode(sheet, "9988776655");
        LoginTest.field(sheet, R.id.login_otp_id).setText(api.lastCodeSentTo("9988776655"));
        LoginTest.press(sheet, R.id.login_verify_id);
        // The name and address fields become visible only after the verify answer arrives.
        await(() -> LoginTest.field(sheet, R.id.login_name_id).getVisibility() == View.VISIBLE);
        LoginTest.field(sheet, R.id.login_name_id).setText("Meera");
        LoginTest.field(sheet, R.id.login_address_id).setText("22 Hill Street");
        LoginTest.press(sheet, R.id.login_save_id);
        await(() -> SharedPref.read("login_sucess", "0").equals("1"));
        click(main, R.id.main_profile_id);
        return follow(main, ProfileActivity.class);
    }

    static EditText field(ProfileActivity profile, int id) {
        return profile.findViewById(id);
    }

    @Test
    public void theProfileIsShownAndUpdated() {
        ProfileActivity profile = openProfile();
        assertEquals("Meera", field(profile, R.id.edit_username_id).getText().toString());
        assertEquals("22 Hill Street", field(profile, R.id.edit_address_id).getText().toString());
        assertEquals("Mobile :       9988776655", ((TextView) profile.findViewById(R.id.user_mobile_id)).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.pintrest_id).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fb_id).getVisibility());

        field(profile, R.id.edit_address_id).setText("5 River Road");
        click(profile, R.id.update_profile_id);
        awaitToast("Profile updated successfully");
        // The new address is stored under the "address_line1" key.
        assertEquals("5 River Road", SharedPref.read("address_line1", ""));
    }

    @Test
    public void anEmptyFieldIsRefused() {
        ProfileActivity profile = openProfile();
        field(profile, R.id.edit_username_id).setText("");
        click(profile, R.id.update_profile_id);
        // An empty name gets an error on its field. The test then restores the name so that only
        // the empty address is refused next.
        assertNotNull(field(profile, R.id.edit_username_id).getError());

        field(profile, R.id.edit_username_id).setText("Meera");
        field(profile, R.id.edit_address_id).setText("");
        click(profile, R.id.update_profile_id);
        assertNotNull(field(profile, R.id.edit_address_id).getError());
        // The stored address is still the login one, so the refused update saved nothing.
        assertEquals("22 Hill Street", SharedPref.read("address_line1", ""));
    }

    @Test
    public void logoutClearsTheLogin() {
        ProfileActivity profile = openProfile();
        click(profile, R.id.logout_profile_id);
        assertEquals("0", SharedPref.read("login_sucess", ""));
        assertEquals("", SharedPref.read("phone", "x"));
        MainActivity main = follow(profile, MainActivity.class);
        click(main, R.id.main_cart_id);
        // After logout, the cart button on the new main screen starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
