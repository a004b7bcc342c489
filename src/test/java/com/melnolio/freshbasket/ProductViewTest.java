/*
 * Tests for the item detail screen, which is reached by opening the menu grid and clicking a card.
 * They check the shown prices, the cart rows the screen stores through DatabaseRepository, the
 * share intent, the wishlist heart, going back to the category grid, and choosing options after a
 * failed request. Each test loads the full menu first through openMenu. Each reads the database
 * through a repository opened on whichever activity is current.
 */
package com.melnolio.freshbasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.melnolio.freshbasket.room.repository.DatabaseRepository;

import org.junit.Test;

/** Job 3: the item detail screen, reached from a grid card. */
public class ProductViewTest extends AppTestBase {

    /**
     * The title must belong to a card in the loaded grid; otherwise card returns null and clickIn
     * fails on it.
     */
    ProductViewActivity openDetail(String title) {
        ProductActivity menu = openMenu();
        clickIn(card(menu, title), R.id.card_view_id);
        return follow(menu, ProductViewActivity.class);
    }

    /**
     * Gives the drawable resource the heart button's background was built from. Here ic_favorite
     * is the empty heart and ic_lover the filled one.
     */
    static int heart(ProductViewActivity detail) {
        return shadowOf(detail.findViewById(R.id.product_fav).getBackground()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheItemAndKeepsTheStoredCartInStep() {
        ProductViewActivity detail = openDetail("Alphonso Mangoes");
        DatabaseRepository db = new DatabaseRepository(detail);

        assertEquals("Alphonso Mangoes", text(detail, R.id.apv_title));
        // The more price is 400 and the sale price is 350, and the stored total for one item
        // follows the sale price.
        assertEquals("Rs 400.0", text(detail, R.id.product_more_price));
        assertEquals("Rs 350.0", text(detail, R.id.apv_price));
        assertEquals("Recommended", text(detail, R.id.tv_recommended));

        click(detail, R.id.add_to_cart_ll);
        await(() -> storedRow(db, "Alphonso Mangoes") != null);
        assertEquals(350f, storedRow(db, "Alphonso Mangoes").getTotal(), 0.001f);
        // No await is needed here: click idles the main looper, so the qty 2 row is already
        // stored. Two minuses from 2 reach 0, and the row is deleted.
        click(detail, R.id.quantity_plus);
        assertEquals(2, storedRow(db, "Alphonso Mangoes").getQty());
        assertEquals("2", text(detail, R.id.quantity));
        click(detail, R.id.quantity_minus);
        click(detail, R.id.quantity_minus);
        assertNull(storedRow(db, "Alphonso Mangoes"));

        click(detail, R.id.apv_share);
        // The share is the next activity the detail started, because nothing else was started
        // since the grid card was clicked.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Alphonso Mangoes"));

        // the wishlist heart: a stored row and the filled icon, then neither
        assertEquals(R.drawable.ic_favorite, heart(detail));
        click(detail, R.id.product_fav);
        // Item 102's wishlist row is stored asynchronously, so the test waits for it. Its removal
        // at the second click is checked at once.
        await(() -> db.getcheckProduct(102) != null);
        assertEquals(1, db.getcheckProduct(102).getWishlistItem());
        assertEquals(R.drawable.ic_lover, heart(detail));
        click(detail, R.id.product_fav);
        assertNull(db.getcheckProduct(102));
        assertEquals(R.drawable.ic_favorite, heart(detail));

        // back goes to the grid of the item's category
        detail.onBackPressed();
        // Back starts a new ProductActivity and does not return to the old one. Its grid holds the
        // item's category (2 cards), not the full 6.
        ProductActivity fruits = follow(detail, ProductActivity.class);
        await(() -> grid(fruits).getAdapter().getItemCount() == 2);
    }

    @Test
    public void optionsFromTheDetailScreenAreStored() throws Exception {
        ProductViewActivity detail = openDetail("Orange Juice");
        // With the API stopped, the first add fails and shows the "Server Error..." toast.
        // restartApi then points the networking setting at a new port, so the next add reaches the
        // server and opens the options dialog.
        api.stop();
        click(detail, R.id.add_to_cart_ll);
        awaitToast("Server Error...");
        restartApi();
        click(detail, R.id.add_to_cart_ll);

        ItemOptionsTest.configureLargeWithTwoExtras(ItemOptionsTest.awaitOptionsDialog());
        ItemOptionsTest.assertStoredAsConfigured(detail);

        // a second one with the regular size starts again from the item's own price (80)
        click(detail, R.id.add_to_cart_ll);
        Dialog again = ItemOptionsTest.awaitOptionsDialog();
        ItemOptionsTest.tap(again, "Regular");
        ItemOptionsTest.done(again);
        DatabaseRepository db = new DatabaseRepository(detail);
        await(() -> db.getCartAllItem().size() == 2);
        // The second row is priced 80, which shows the earlier options did not carry over.
        assertEquals(80f, db.getCartAllItem().get(1).getSalePrice(), 0.001f);
    }

    @Test
    public void theHeartKeepsACartRowAndTheGridTakesNothingFromAnEmptiedCart() throws Exception {
        ProductActivity menu = openMenu();
        DatabaseRepository db = new DatabaseRepository(menu);
        clickIn(card(menu, "Bananas"), R.id.add_button_id);
        await(() -> storedRow(db, "Bananas") != null);
        clickIn(card(menu, "Bananas"), R.id.card_view_id);
        ProductViewActivity detail = follow(menu, ProductViewActivity.class);

        click(detail, R.id.product_fav);
        // The wishlist flag is set on the same row that the grid add created, and its qty stays 1.
        assertEquals(1, db.getcheckProduct(101).getWishlistItem());
        assertEquals(1, db.getcheckProduct(101).getQty());
        // opened again, the filled heart takes the item off the wishlist
        detail.onBackPressed();
        ProductActivity fruits = follow(detail, ProductActivity.class);
        await(() -> card(fruits, "Bananas") != null);
        clickIn(card(fruits, "Bananas"), R.id.card_view_id);
        detail = follow(fruits, ProductViewActivity.class);
        assertEquals(R.drawable.ic_lover, heart(detail));
        click(detail, R.id.product_fav);
        // Unfilling the heart here leaves the row in place with the flag at 0, because the row
        // still holds a cart qty.
        assertEquals(0, db.getcheckProduct(101).getWishlistItem());

        // the detail empties the cart; the grid still shows one, and its minus stores nothing
        click(detail, R.id.quantity_minus);
        assertNull(storedRow(db, "Bananas"));
        detail.onBackPressed();
        ProductActivity again = follow(detail, ProductActivity.class);
        await(() -> card(again, "Bananas") != null);
        clickIn(card(again, "Bananas"), R.id.minus_id);
        // The expected result is an absence, which await cannot detect, so the test waits a fixed
        // time before checking the cart is empty.
        Thread.sleep(500);
        assertTrue(db.getCartAllItem().isEmpty());
    }
}
