/*
 * Places an order through the checkout, opens the orders list from the main screen and reads the
 * first row's views. The row's status, payment line, item lines and StepView labels come from the
 * order the fake api returns. The tests then change that recorded JsonObject or Outlet's settings
 * to see how the list and its cancel button react. Cancelling goes through an "Attention" alert
 * and a toast, after which the row shows cancelled.
 */
package com.melnolio.freshbasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.shuhart.stepview.StepView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Job 9: the customer's orders, from the main screen, with cancelling a placed order. */
public class OrdersTest extends AppTestBase {

    /** Places a dine-in cash order for two bananas through the checkout and returns to the main screen. */
    MainActivity placeAnOrder() {
        // The two adds of Bananas make one cart row of quantity 2.
        CartActivity cart = checkoutWith("Bananas", "Bananas");
        click(cart, R.id.dinein_radio_id2);
        click(cart, R.id.cash_radio_id2);
        click(cart, R.id.place_order_button_id);
        awaitSuccessDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return follow(cart, MainActivity.class);
    }

    static View awaitFirstOrder(OrderActivity orders) {
        RecyclerView list = orders.findViewById(R.id.order_recycler_view_id);
        // Waits for an adapter with exactly one order, then lays the list out so that the view
        // holder at position 0 exists.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Reads a TextView inside a row; it takes a row view rather than an activity.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String step(View row, int index) {
        TextView label = (TextView) ((StepView) row.findViewById(R.id.step_view)).getChildAt(index);
        // A selected step gets a leading "*", so "*Confirmed" means Confirmed is the current step.
        return (label.isSelected() ? "*" : "") + label.getText();
    }

    @Test
    public void ordersAreListedAndAPlacedOneIsCancelled() {
        MainActivity main = placeAnOrder();
        String id = api.orders().get(0).get("digi_orderid").getAsString();
        click(main, R.id.main_orders_id);
        OrderActivity orders = follow(main, OrderActivity.class);
        View row = awaitFirstOrder(orders);

        assertEquals("Order id - " + id, text(row, R.id.order_id));
        String today = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(new Date());
        assertTrue(text(row, R.id.order_date_id), text(row, R.id.order_date_id).startsWith(today));
        // 120.0 is two bananas at 60, paid in cash, and the item line shows the quantity with the
        // unit price.
        assertEquals("Cash-120.0", text(row, R.id.payment_id));
        assertEquals("Status - placed", text(row, R.id.status_id));
        assertEquals("dinein", text(row, R.id.delivery_type_id));
        assertEquals("2 x Bananas - Rs60.0", ((TextView) ((LinearLayout) row.findViewById(R.id.order_items_id)).getChildAt(0)).getText().toString());
        // A placed order has step 1, Confirmed, selected and step 2 not yet selected.
        assertEquals("*Confirmed", step(row, 1));
        assertEquals("Dispatch", step(row, 2));
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel_order_id).getVisibility());

        row.findViewById(R.id.cancel_order_id).performClick();
        AlertDialog attention = awaitAlert("Attention");
        // Both the alert and the toast appear before the alert is dismissed.
        awaitToast("Your order has been cancelled");
        attention.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The rows are rebuilt after cancelling, so the first row is fetched again on each check.
        await(() -> "Status - cancelled".equals(text(awaitFirstOrder(orders), R.id.status_id)));
        View cancelled = awaitFirstOrder(orders);
        // After cancelling, step 0 reads a check mark followed by Cancelled and is selected, and
        // the cancel button is made invisible.
        assertEquals("*\u2713 Cancelled", step(cancelled, 0));
        assertEquals(View.INVISIBLE, cancelled.findViewById(R.id.cancel_order_id).getVisibility());
    }

    @Test
    public void anOrderWithoutPaymentsIsListedAndALateCancelIsRefused() {
        MainActivity main = placeAnOrder();
        JsonObject order = api.orders().get(0);
        // The recorded order is changed in place, so the list loaded next sees an empty payments
        // array and still shows the order.
        order.add("order_payments", new JsonArray());
        click(main, R.id.main_orders_id);
        View row = awaitFirstOrder(follow(main, OrderActivity.class));
        assertEquals("Status - placed", text(row, R.id.status_id));

        // the store dispatched it while the list was open
        order.addProperty("order_state", "dispatched");
        // The state changed after the row was shown, yet cancelling is refused, so the press
        // checks the order's current state instead of the listed "placed".
        row.findViewById(R.id.cancel_order_id).performClick();
        awaitToast("This order can no longer be cancelled");
    }

    @Test
    public void cancelIsHiddenWhenTheStoreDoesNotAllowIt() {
        MainActivity main = placeAnOrder();
        // reject_order is set to "0" before the list opens, and the row then hides its cancel
        // button.
        Outlet.reject_order = "0";
        click(main, R.id.main_orders_id);
        View row = awaitFirstOrder(follow(main, OrderActivity.class));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.cancel_order_id).getVisibility());
    }

    @Test
    public void noOrdersShowsItsText() {
        // A number with no orders gets the no-orders text instead of a list.
        logIn("9000000001", "Nina");
        MainActivity main = startApp();
        click(main, R.id.main_orders_id);
        OrderActivity orders = follow(main, OrderActivity.class);
        await(() -> orders.findViewById(R.id.no_orders_id).getVisibility() == View.VISIBLE);
    }
}
