/*
 * Adds Orange Juice, an item with option groups, from the menu grid and answers its options dialog
 * by clicking radio buttons. It then reads the row stored in the cart database. awaitOptionsDialog
 * waits for the latest dialog to show its done button, option finds a button by title anywhere
 * under the dialog's container, and tap and done click and let the looper run. The helpers are
 * static so MenuTest can reuse the dialog wait.
 */
package com.melnolio.freshbasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.melnolio.freshbasket.common.pojo.StoreMenuItem;
import com.melnolio.freshbasket.room.repository.DatabaseRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: an item with option groups goes through the options dialog into the stored cart. */
public class ItemOptionsTest extends AppTestBase {

    static Dialog awaitOptionsDialog() {
        // Waiting for done_qty_button_id tells the options dialog apart from any other dialog that
        // is latest and showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.done_qty_button_id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The option button whose text starts with the option's title. */
    static RadioButton option(View view, String title) {
        // Searches depth first. The "(" after the title means "Mint" matches a button reading
        // Mint(...) but not one whose title merely starts with Mint. Returns null when nothing
        // matches, so tap fails with NullPointerException for an unknown title.
        if (view instanceof RadioButton && ((RadioButton) view).getText().toString().startsWith(title + "(")) {
            return (RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioButton found = option(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Dialog dialog, String title) {
        option(dialog.findViewById(R.id.LinearLayoutContainer), title).performClick();
        idle();
    }

    static void done(Dialog dialog) {
        dialog.findViewById(R.id.done_qty_button_id).performClick();
        idle();
    }

    /** Large juice with Mint and Ginger, after the refusals on the way. */
    static void configureLargeWithTwoExtras(Dialog dialog) {
        // Done is refused until a Size option is chosen, and the dialog stays open.
        done(dialog);
        awaitToast("Select at least 1 options from Size group");
        assertTrue(dialog.isShowing());

        tap(dialog, "Large");
        tap(dialog, "Mint");
        tap(dialog, "Ginger");
        // Honey would be a third extra past the limit of 2, so it stays unchecked while Mint,
        // chosen earlier, stays checked.
        tap(dialog, "Honey");
        awaitToast("You can select max 2 options");
        assertFalse(option(dialog.findViewById(R.id.LinearLayoutContainer), "Honey").isChecked());
        assertTrue(option(dialog.findViewById(R.id.LinearLayoutContainer), "Mint").isChecked());
        done(dialog);
        assertFalse(dialog.isShowing());
    }

    static void assertStoredAsConfigured(Activity activity) {
        DatabaseRepository db = new DatabaseRepository(activity);
        await(() -> storedRow(db, "Orange Juice") != null);
        StoreMenuItem row = storedRow(db, "Orange Juice");
        // a priced variant replaces the sale price (80), addons add, their taxes add into the subtotal
        assertEquals(145f, row.getSalePrice(), 0.001f);
        // 7.25 is 5% of 145, and the subtotal 152.25 is 145 + 7.25.
        assertEquals(7.25f, row.getTaxValue(), 0.001f);
        assertEquals(152.25f, row.getItemsubTotal(), 0.001f);
        assertEquals(1, row.getQty());
        // Either order of the two extras is accepted, since the stored title's order is not pinned
        // down here.
        assertTrue(row.getOption_title(), row.getOption_title().matches("Orange Juice-Large\\((Mint,Ginger|Ginger,Mint)\\)"));
    }

    @Test
    public void optionsFromTheGridArePricedAndStored() throws Exception {
        ProductActivity menu = openMenu();
        // The first add runs with the api stopped, so loading the options fails with a toast.
        // After restartApi, the same button opens the dialog.
        api.stop();
        clickIn(card(menu, "Orange Juice"), R.id.add_button_id);
        awaitToast("Server Error...");
        restartApi();
        clickIn(card(menu, "Orange Juice"), R.id.add_button_id);

        configureLargeWithTwoExtras(awaitOptionsDialog());
        assertStoredAsConfigured(menu);
    }

    @Test
    public void aRegularVariantKeepsTheItemsOwnPrice() {
        ProductActivity menu = openMenu();
        clickIn(card(menu, "Orange Juice"), R.id.add_button_id);
        Dialog dialog = awaitOptionsDialog();

        tap(dialog, "Mint");
        // Mint, picked before the size, still counts. Regular keeps the sale price of 80 and Mint
        // adds 10, giving 90.
        tap(dialog, "Regular");
        done(dialog);

        DatabaseRepository db = new DatabaseRepository(menu);
        await(() -> storedRow(db, "Orange Juice") != null);
        StoreMenuItem row = storedRow(db, "Orange Juice");
        assertEquals(90f, row.getSalePrice(), 0.001f);
        assertEquals("Orange Juice-Regular(Mint)", row.getOption_title());

        // the same again is priced from the item's own price, not the last configured one
        clickIn(card(menu, "Orange Juice"), R.id.add_button_id);
        Dialog again = awaitOptionsDialog();
        tap(again, "Mint");
        tap(again, "Regular");
        done(again);
        await(() -> db.getCartAllItem().size() == 2);
        // The second configuration is stored as its own row at 90 again. Building on the last
        // stored 90 would give 100.
        assertEquals(90f, db.getCartAllItem().get(1).getSalePrice(), 0.001f);
    }
}
