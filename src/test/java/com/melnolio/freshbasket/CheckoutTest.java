/*
 * Drives the cart screen end to end. Each test fills the stored cart through checkoutWith, picks
 * an order type and a payment method by clicking radio buttons, then places the order. It then
 * reads back either a toast or the order JSON that the fake api recorded. The steps run in the
 * order a customer would take them, because the payment buttons shown and the totals depend on the
 * order type chosen first. A success dialog must also be confirmed before the cart is found empty
 * on the main screen.
 */
package com.melnolio.freshbasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.room.repository.DatabaseRepository;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Job 7: the checkout, opened from the cart icon once logged in, with items put in from the menu. */
public class CheckoutTest extends AppTestBase {

    /**
     * Parses the view's text with Float.parseFloat, so a price view holding anything but a plain
     * number fails the test with NumberFormatException rather than with a wrong comparison.
     */
    static float number(CartActivity cart, int id) {
        return Float.parseFloat(text(cart, id));
    }

    static void placeOrder(CartActivity cart) {
        click(cart, R.id.place_order_button_id);
    }

    @Test
    public void aCashOrderIsPlacedAndTheCartIsEmptyAfterwards() {
        CartActivity cart = checkoutWith("Bananas", "Bananas", "Brown Bread");

        // Three adds give two rows, because the second Bananas raises that row's quantity. The 165
        // is 120 for the two bananas (60 each, as MenuTest stores them) plus 45 for the bread.
        assertEquals("Price (2 item)", text(cart, R.id.item_subtotal_count_id));
        assertEquals(165f, number(cart, R.id.item_subtotal_id), 0.001f);
        assertEquals("GST", text(cart, R.id.item_tax_value_id));
        assertEquals(2.25f, number(cart, R.id.item_total_tax_value_id), 0.001f);
        // The CGST line is half of the 2.25 GST total, 1.125.
        assertEquals(1.125f, number(cart, R.id.item_cgst_tax_value_id), 0.001f);
        // Dine-in is chosen before reading the totals that depend on it; it reveals the table
        // field and hides the RazorPay button.
        click(cart, R.id.dinein_radio_id2);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.table_room_no_id).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.razorpay_radio_id2).getVisibility());
        // Dine-in adds nothing here, so the grand total is 165 + 2.25 = 167.25.
        assertEquals(167.25f, number(cart, R.id.item_grand_total_id), 0.001f);

        // The first press has no payment method chosen and is refused with a toast.
        placeOrder(cart);
        awaitToast("Select Payment Method");
        click(cart, R.id.cash_radio_id2);
        ((EditText) cart.findViewById(R.id.table_room_no_id)).setText("T4");
        placeOrder(cart);

        // The dialog message ends with the server's digi_orderid, which ties what the customer
        // sees to the recorded order.
        AlertDialog success = awaitSuccessDialog();
        JsonObject order = api.orders().get(0);
        assertTrue(shadowOf(success).getMessage().toString().endsWith("order id - " + order.get("digi_orderid").getAsString()));
        assertEquals("dinein", order.get("deliveryType").getAsString());
        assertEquals("T4", order.get("table_no").getAsString());
        assertEquals(2, order.getAsJsonArray("order_items").size());
        assertEquals("Cash", order.getAsJsonArray("order_payments").get(0).getAsJsonObject().get("payment_option").getAsString());
        assertEquals(167.25, order.get("orderTotal").getAsDouble(), 0.001);

        // Confirming the dialog leads to MainActivity, and only after that is the stored cart
        // expected to be empty.
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        follow(cart, MainActivity.class);
        assertTrue(new DatabaseRepository(cart).getCartAllItem().isEmpty());
    }

    @Test
    public void deliveryAddsItsChargesAndKeepsItsMinimumOrder() {
        CartActivity cart = checkoutWith("Bananas");
        click(cart, R.id.delivery_radio_id2);

        // One banana at 60 shows 100 under delivery, so delivery adds 40, and the tax row is
        // hidden.
        assertEquals(100f, number(cart, R.id.item_grand_total_id), 0.001f);
        assertEquals(View.GONE, cart.findViewById(R.id.tax_value_linear_id).getVisibility());
        assertEquals("Minimum order amount is 200", text(cart, R.id.minimum_order_id));
        // Cash is hidden for delivery, so cash on delivery is picked instead.
        assertEquals(View.GONE, cart.findViewById(R.id.cash_radio_id2).getVisibility());
        click(cart, R.id.cod_radio_id2);
        placeOrder(cart);
        // The 100 is below the 200 minimum (the toast prints it as 200.0), so the order is refused
        // and the fake api records nothing.
        awaitToast("Minimum order amount is 200.0");
        assertTrue(api.orders().isEmpty());
    }

    @Test
    public void aRememberedOrderTypeIsPreselected() {
        // The login and the remembered type "3" are written before the cart screen opens. That
        // type comes up as delivery, with its COD button, promo code row and minimum-order text.
        logIn("9876543210", "Asha");
        SharedPref.write("selected_ordertype", "3");
        CartActivity cart = checkoutWith("Bananas");
        assertTrue(((RadioButton) cart.findViewById(R.id.delivery_radio_id2)).isChecked());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cod_radio_id2).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.promocode_linear_id).getVisibility());
        assertEquals("Minimum order amount is 200", text(cart, R.id.minimum_order_id));
    }

    @Test
    public void anEmptyCartIsRefused() {
        // Calling with no titles gives an empty cart. Pick-up and cash pass their own checks, so
        // the refusal comes from the empty cart alone.
        CartActivity cart = checkoutWith();
        click(cart, R.id.pick_up_radio_id2);
        click(cart, R.id.cash_radio_id2);
        placeOrder(cart);
        awaitToast("Add items in cart");
    }

    @Test
    public void promoCodesDiscountTheOrder() {
        // Mangoes at 350 plus bread at 45 make 395. The 407.25 is 395 + 2.25 item tax + 10, the 10
        // being what pick-up adds here.
        CartActivity cart = checkoutWith("Alphonso Mangoes", "Brown Bread");
        click(cart, R.id.pick_up_radio_id2);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.promocode_linear_id).getVisibility());
        assertEquals(407.25f, number(cart, R.id.item_grand_total_id), 0.001f);
        EditText code = cart.findViewById(R.id.edit_promocode_id);

        // Applying with an empty field only sets an error on the field.
        click(cart, R.id.apply_promocode_id);
        assertNotNull(code.getError());

        code.setText("NOPE");
        click(cart, R.id.apply_promocode_id);
        awaitToast("Invalid promo code");

        // a fixed 50 off: tax is worked out again on what is left without the items' own tax, then the charges are added
        code.setText("FLAT50");
        // Worked through: 395 - 50 = 345, and 17.25 is 5% of that. Then 345 + 17.25 + 10 = 372.25.
        click(cart, R.id.apply_promocode_id);
        await(() -> cart.findViewById(R.id.total_savings_id).getVisibility() == View.VISIBLE);
        assertEquals("Your total savings -Rs50.0", text(cart, R.id.total_savings_id));
        assertEquals(17.25f, number(cart, R.id.item_total_tax_value_id), 0.001f);
        assertEquals(372.25f, number(cart, R.id.item_grand_total_id), 0.001f);

        // 10 percent of the subtotal
        code.setText("fresh10");
        click(cart, R.id.apply_promocode_id);
        // 10% of 397.25 (the subtotal with item tax) is 39.725, shown cut to 39.72. Tax is then
        // worked out on 395 - 39.725 = 355.275, giving 17.76375, and 355.275 + 17.76375 + 10 =
        // 383.03875. The second code replaces FLAT50 rather than stacking on it.
        await(() -> text(cart, R.id.total_savings_id).startsWith("Your total savings -Rs39.72"));
        assertEquals(383.03875f, number(cart, R.id.item_grand_total_id), 0.001f);

        click(cart, R.id.cash_radio_id2);
        placeOrder(cart);
        awaitSuccessDialog();
        JsonObject order = api.orders().get(0);
        // The typed "fresh10" is sent upper-cased, and the discount goes out as orderLevelDiscount
        // without rounding.
        assertEquals("FRESH10", order.get("coupon").getAsString());
        assertEquals(39.725, order.get("orderLevelDiscount").getAsDouble(), 0.001);
    }

    @Test
    public void changingTheCartDropsTheAppliedPromoCode() {
        CartActivity cart = checkoutWith("Alphonso Mangoes");
        click(cart, R.id.pick_up_radio_id2);
        ((EditText) cart.findViewById(R.id.edit_promocode_id)).setText("FLAT50");
        click(cart, R.id.apply_promocode_id);
        await(() -> cart.findViewById(R.id.total_savings_id).getVisibility() == View.VISIBLE);

        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view_id);
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition(0)
        // returns a holder instead of null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The row's imageView5 changes its quantity. Afterwards the savings line is hidden, and
        // 710 is two mangoes at 350 plus the 10 pick-up charge with no discount, so the code was
        // dropped rather than kept.
        clickIn(rows.findViewHolderForAdapterPosition(0).itemView, R.id.imageView5);
        assertEquals(View.GONE, cart.findViewById(R.id.total_savings_id).getVisibility());
        assertEquals(710f, number(cart, R.id.item_grand_total_id), 0.001f);

        click(cart, R.id.cash_radio_id2);
        placeOrder(cart);
        awaitSuccessDialog();
        JsonObject order = api.orders().get(0);
        assertEquals(0, order.get("orderLevelDiscount").getAsDouble(), 0.001);
        // The dropped code leaves an empty coupon string and a zero discount in the sent order.
        assertEquals("", order.get("coupon").getAsString());
        assertEquals(710, order.get("orderTotal").getAsDouble(), 0.001);
    }

    @Test
    public void aFailedOrderIsReported() {
        CartActivity cart = checkoutWith("Bananas");
        click(cart, R.id.dinein_radio_id2);
        click(cart, R.id.cash_radio_id2);
        // With the fake api stopped, the place-order call fails, and that failure must reach the
        // customer as a toast.
        api.stop();
        placeOrder(cart);
        awaitToast("Server Error...");
    }

    @Test
    public void aPromoCodeNeedsItsMinimumOrder() {
        // One banana at 60 is below FLAT50's 300 minimum, so the code is refused before any
        // savings line appears.
        CartActivity cart = checkoutWith("Bananas");
        click(cart, R.id.pick_up_radio_id2);
        ((EditText) cart.findViewById(R.id.edit_promocode_id)).setText("FLAT50");
        click(cart, R.id.apply_promocode_id);
        awaitToast("Add items worth 300.0 to use FLAT50");
        assertEquals(View.GONE, cart.findViewById(R.id.total_savings_id).getVisibility());
    }

    @Test
    public void aPreOrderCarriesItsDateAndTimeSlot() {
        CartActivity cart = checkoutWith("Alphonso Mangoes");
        click(cart, R.id.pick_up_radio_id2);
        // The pre-order row only appears once pick-up is chosen.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.pre_order_linear_id).getVisibility());
        click(cart, R.id.pre_order_checkbox_id);
        click(cart, R.id.cash_radio_id2);

        placeOrder(cart);
        // Ticking pre-order without a date blocks the order.
        awaitToast("Please select PreOrder date");

        click(cart, R.id.select_date_id);
        // The latest dialog is the date picker opened by select_date_id. Tomorrow is set before
        // confirming, and the field then shows it in the yyyy-MM-dd form that %tF produces.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String date = String.format("%tF", tomorrow);
        assertEquals(date, text(cart, R.id.select_date_id));

        Spinner slots = cart.findViewById(R.id.spinner_select_time_id);
        // There are 24 slots starting at 09:00 AM in half-hour steps, so position 3 is 10:30
        // (9:00, 9:30, 10:00, 10:30), matching the 10:30:00 sent below. Upper-casing allows for
        // the locale's am/pm case.
        assertEquals(24, slots.getCount());
        assertEquals("09:00 AM", slots.getItemAtPosition(0).toString().toUpperCase());
        slots.setSelection(3);
        // The listener is invoked directly with position 3, the same call a user's pick would
        // make, so the activity records the slot.
        slots.getOnItemSelectedListener().onItemSelected(slots, null, 3, 3);

        placeOrder(cart);
        awaitSuccessDialog();
        JsonObject order = api.orders().get(0);
        // A pre-order is sent as digi_order_type 1, with the date and slot joined as "yyyy-MM-dd
        // HH:mm:ss".
        assertEquals(1, order.get("digi_order_type").getAsInt());
        assertEquals(date + " 10:30:00", order.get("order_later_datetime").getAsString());
    }

    @Test
    public void aRazorPayOrderOpensTheCheckoutAndItsResultsAreHandled() throws Exception {
        CartActivity cart = checkoutWith("Alphonso Mangoes");
        click(cart, R.id.pick_up_radio_id2);
        click(cart, R.id.razorpay_radio_id2);
        placeOrder(cart);

        // Waits for both the recorded order and the started activity, because the order is sent to
        // the server before the payment screen opens and its id goes into the payment options.
        await(() -> !api.orders().isEmpty() && shadowOf(cart).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // The options travel as a JSON string in the OPTIONS extra, and order_id starts with
        // "order_" followed by the server's digi_orderid.
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        assertTrue(options.getString("order_id").startsWith("order_" + api.orders().get(0).get("digi_orderid").getAsString()));
        assertEquals("INR", options.getString("currency"));
        assertEquals("9876543210", options.getString("prefill.contact"));
        assertEquals("rzp_test_key", options.getString("key"));

        // Results are delivered by calling the activity's payment callbacks directly. An error
        // shows a toast and leaves the one stored item in the cart.
        cart.onPaymentError(0, "Payment cancelled by user");
        awaitToast("Payment failed: 0 Payment cancelled by user");
        assertEquals(1, new DatabaseRepository(cart).getCartAllItem().size());

        // A later success on the same screen still completes the order, and after the dialog the
        // cart is empty.
        cart.onPaymentSuccess("pay_29QQoUBi66xm2f");
        AlertDialog success = awaitSuccessDialog();
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        follow(cart, MainActivity.class);
        assertTrue(new DatabaseRepository(cart).getCartAllItem().isEmpty());
    }
}
