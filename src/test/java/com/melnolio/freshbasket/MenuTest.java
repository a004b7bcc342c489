/*
 * Opens the product grid and works through its views. card finds a grid item by title, clickIn
 * presses a view inside it, and storedRow reads the cart database row for a title. Quantity
 * buttons on a card write to the database, so each click is checked against the stored row.
 * Search, the category dialog and autocomplete suggestions all narrow the same grid or feed the
 * same cart, and Outlet's static settings decide whether adding is allowed.
 */
package com.melnolio.freshbasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.pojo.StoreMenuItem;
import com.melnolio.freshbasket.room.repository.DatabaseRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 4: browsing the menu grid and keeping the stored cart in step with it. */
public class MenuTest extends AppTestBase {

    @Test
    public void browseShowsTheMenuAndFiltersByCategoryAndTitle() {
        ProductActivity menu = openMenu();

        View mango = card(menu, "Alphonso Mangoes");
        TextView was = mango.findViewById(R.id.product_more_price);
        // The struck-through old price is 400 and the shown price 350. The cards also show best
        // seller, out of stock for Paneer, and the customizable tag and preparation time for
        // Orange Juice.
        assertEquals("Rs 400.0", was.getText().toString());
        assertTrue((was.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Rs 350.0", ((TextView) mango.findViewById(R.id.price)).getText().toString());
        assertEquals(View.VISIBLE, mango.findViewById(R.id.best_seller_id).getVisibility());
        assertEquals(View.VISIBLE, card(menu, "Paneer").findViewById(R.id.out_of_stock_id).getVisibility());
        View juice = card(menu, "Orange Juice");
        assertEquals(View.VISIBLE, juice.findViewById(R.id.customizable_id).getVisibility());
        assertEquals("10.0 Min", ((TextView) juice.findViewById(R.id.preperation_time_id)).getText().toString());

        // the title search
        ((SearchView) menu.findViewById(R.id.searchview_menu_id)).setQuery("  JUICE ", false);
        // Surrounding spaces and upper case are ignored, so "  JUICE " matches Orange Juice alone.
        await(() -> grid(menu).getAdapter().getItemCount() == 1);
        assertNotNull(card(menu, "Orange Juice"));
        // a second search still looks through the whole menu
        ((SearchView) menu.findViewById(R.id.searchview_menu_id)).setQuery("banana", false);
        // "banana" finds Bananas, which the juice filter had left out, so each query filters the
        // full menu rather than the last result.
        await(() -> grid(menu).getAdapter().getItemCount() == 1 && card(menu, "Bananas") != null);

        // the category dialog: All first, then the store's; a category reopens the grid filtered
        click(menu, R.id.category);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView categories = dialog.findViewById(R.id.recmenu_id);
        // Laid out by hand so that view holders exist for positions 0 and 2.
        categories.measure(0, 0);
        categories.layout(0, 0, 600, 1200);
        // Four entries: All, followed by three from the store.
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("All", ((TextView) categories.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Picking a category starts a new ProductActivity rather than filtering this one in place.
        // Its grid holds 3 items, Brown Bread among them and Bananas not.
        ProductActivity dairy = follow(menu, ProductActivity.class);
        await(() -> grid(dairy).getAdapter().getItemCount() == 3);
        assertNotNull(card(dairy, "Brown Bread"));
        assertNull(card(dairy, "Bananas"));
    }

    @Test
    public void quantitiesKeepTheStoredCartInStep() {
        ProductActivity menu = openMenu();
        DatabaseRepository db = new DatabaseRepository(menu);

        View bananas = card(menu, "Bananas");
        clickIn(bananas, R.id.add_button_id);
        await(() -> storedRow(db, "Bananas") != null);
        // After the first add, the card swaps its add button for the quantity row.
        assertEquals(View.VISIBLE, bananas.findViewById(R.id.add_linear_id).getVisibility());
        clickIn(bananas, R.id.plus_id);
        StoreMenuItem row = storedRow(db, "Bananas");
        assertEquals(2, row.getQty());
        // Two at 60 each gives a stored total of 120.
        assertEquals(120f, row.getTotal(), 0.001f);
        assertEquals("2", ((TextView) bananas.findViewById(R.id.qty_id)).getText().toString());

        clickIn(bananas, R.id.minus_id);
        assertEquals(1, storedRow(db, "Bananas").getQty());
        // Going below 1 deletes the stored row and brings the add button back.
        clickIn(bananas, R.id.minus_id);
        assertNull(storedRow(db, "Bananas"));
        assertEquals(View.VISIBLE, bananas.findViewById(R.id.add_button_id).getVisibility());

        // a discounted item is stored at its discounted price
        clickIn(card(menu, "Alphonso Mangoes"), R.id.add_button_id);
        await(() -> storedRow(db, "Alphonso Mangoes") != null);
        // Both the sale price and the total use the discounted 350, not 400.
        assertEquals(350f, storedRow(db, "Alphonso Mangoes").getSalePrice(), 0.001f);
        assertEquals(350f, storedRow(db, "Alphonso Mangoes").getTotal(), 0.001f);
    }

    @Test
    public void addingIsRefusedOutOfStockAndWhenOrderingIsDisabled() {
        ProductActivity menu = openMenu();

        clickIn(card(menu, "Paneer"), R.id.add_button_id);
        awaitToast("Item is out of stock");

        // digital_ordering is a static field on Outlet, so setting it to 0 affects the next add
        // without reopening the screen.
        Outlet.digital_ordering = 0;
        clickIn(card(menu, "Bananas"), R.id.add_button_id);
        awaitToast("Ordering is disabled for this store");
        // Neither refusal stored anything in the cart.
        assertTrue(new DatabaseRepository(menu).getCartAllItem().isEmpty());
    }

    static void pickSuggestion(AutoCompleteTextView search, String text) {
        search.setText(text);
        // Waiting for a single match makes position 0 the intended suggestion; performCompletion
        // then acts as if the user picked it.
        await(() -> search.getAdapter().getCount() == 1);
        search.showDropDown();
        idle();
        search.setListSelection(0);
        idle();
        search.performCompletion();
        idle();
    }

    @Test
    public void pickingASuggestionAddsOneToTheCart() {
        ProductActivity menu = openMenu();
        DatabaseRepository db = new DatabaseRepository(menu);
        AutoCompleteTextView search = menu.findViewById(R.id.searchItem);

        // the add button's checks hold for a suggestion too
        pickSuggestion(search, "Paneer");
        awaitToast("Item is out of stock");
        pickSuggestion(search, "Orange");
        // Orange Juice opens the options dialog, and closing it without done adds nothing.
        ItemOptionsTest.awaitOptionsDialog().findViewById(R.id.close_upqtydialog_id1).performClick();
        assertTrue(db.getCartAllItem().isEmpty());

        pickSuggestion(search, "Brown");
        await(() -> storedRow(db, "Brown Bread") != null);
        assertEquals(1, storedRow(db, "Brown Bread").getQty());
        // A successful pick clears the search field.
        assertFalse(search.getText().length() > 0);
    }
}
