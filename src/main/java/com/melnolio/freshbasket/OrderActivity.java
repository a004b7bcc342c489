/*
 * Shows the signed-in customer's order history for the current outlet and lets them cancel orders
 * that qualify. onCreate sets up a vertical RecyclerView. If a connection is detected, getMyOrder
 * posts the outlet id and the stored phone number, turns each returned order into a MyOrder with
 * its line items and first payment, and hands the list to the inner adapter. The adapter draws a
 * four-step StepView from each order's state, lists the items, and wires a cancel button to
 * cancelOrder. After a successful cancel, a dialog's OK button calls getMyOrder again, which
 * rebuilds the adapter from fresh data.
 */
package com.melnolio.freshbasket;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.shuhart.stepview.StepView;
import com.melnolio.freshbasket.common.pojo.MyOrder;
import com.melnolio.freshbasket.common.pojo.MyOrderChild;
import com.melnolio.freshbasket.common.pojo.MyOrderPayment;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.common.utils.ConnectionDetector;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends AppCompatActivity {
    ConnectionDetector checkinternet;
    RecyclerView order_recycler_view;
    /**
     * Replaced by a new adapter on each fetch that returns at least one order.
     */
    OrderRecylerViewAdapter orderRecylerViewAdapter;
    TextView cancel_order;
    /**
     * Made visible only when a fetch succeeds with an empty data array.
     */
    TextView no_orders;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Must run before getMyOrder, which reads the stored phone number through SharedPref.
        SharedPref.init(this);
        getSupportActionBar().setTitle("Order History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);




        order_recycler_view = findViewById(R.id.order_recycler_view_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (this, LinearLayoutManager.VERTICAL, false);
        // The layout manager is set before any adapter exists, so the list can render as soon as
        // getMyOrder attaches one.
        order_recycler_view.setLayoutManager(linearLayoutManager);
        no_orders=findViewById(R.id.no_orders_id);


        checkinternet =new ConnectionDetector(this);
        // When offline only a toast is shown and no request is made, so the list stays empty for
        // the life of this screen.
        if (checkinternet.isConnectingToInternet()){
            getMyOrder();
        }else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        SharedPref.init(this.getApplicationContext());

        // Every menu item, including the up arrow, starts MainActivity; this activity is not
        // finished here, so it stays on the back stack.
        try {
            Intent mStartActivity = new Intent(OrderActivity.this, MainActivity.class);
            startActivity(mStartActivity);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the outlet id and customer phone, then builds the order list on a "200" status. On a
     * network error it toasts, and it calls the same parsing path again when a cancellation is
     * confirmed.
     */
    private void getMyOrder() {
        // The dialog is dismissed in both onResponse and onError, so every finished request
        // removes it.
        final ProgressDialog progressDialog = new ProgressDialog(OrderActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("store_id", Outlet.store_id);
            // Falls back to the default passed to read when no phone has been stored.
            jsondata.put("phone", SharedPref.read("phone", ""));



        } catch (JSONException e) {
            e.printStackTrace();
            // The request below is still sent with whatever fields were put before the failure.
            MDToast.makeText(OrderActivity.this, "Json Parse Exception").show();
        }
        AndroidNetworking.post("https://menu-api.example/menu/api/orderbycust")
                .addJSONObjectBody(jsondata)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject Response) {
                        System.out.println(Response.toString());
                        // Dismissed before parsing, so a parse failure below cannot leave the
                        // dialog on screen.
                        progressDialog.dismiss();
                        try {

                            // The status is compared as text. Any value other than "200" shows
                            // nothing and gives no message, and a missing "status" key throws into
                            // the catch below.
                            String status = Response.getString("status");
                            if (status.equals("200")) {
                                if (status.equals("200")) {
                                    // Every field below uses a strict getter, so one missing or
                                    // mistyped field in any order or item throws. The whole
                                    // response is then dropped and neither the list nor the
                                    // no-orders text is shown.
                                    JSONArray dataArray = Response.getJSONArray("data");
                                    List<MyOrder> myOrder_list = new ArrayList<MyOrder>();
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject myOrderJson = dataArray.getJSONObject(i);
                                        MyOrder myOrder = new MyOrder();
                                        myOrder.setOrder_id(myOrderJson.getString("order_id"));
                                        myOrder.setOrderDateTime(myOrderJson.getString("orderDateTime"));
                                        myOrder.setDelivery_type(myOrderJson.getString("delivery_type"));
                                        myOrder.setOrder_state(myOrderJson.getString("order_state"));
                                        // Server doubles are narrowed to float for all money
                                        // fields.
                                        myOrder.setOrder_level_total_charges((float) myOrderJson.getDouble("order_level_total_charges"));
                                        myOrder.setOrder_level_total_taxes((float) myOrderJson.getDouble("order_level_total_taxes"));
                                        myOrder.setOrder_subtotal((float) myOrderJson.getDouble("order_subtotal"));
                                        myOrder.setOrder_total((float) myOrderJson.getDouble("order_total"));

                                        // The adapter treats 1 as a pre-order and shows the
                                        // PRE-ORDERED label.
                                        myOrder.setDigi_order_type(myOrderJson.getInt("digi_order_type"));


                                        // Each order's line items are parsed into their own list,
                                        // kept in server order.
                                        JSONArray tmpos_order_child = myOrderJson.getJSONArray("tmpos_order_child");
                                        List<MyOrderChild> myOrderChild_list = new ArrayList<MyOrderChild>();
                                        for (int j = 0; j < tmpos_order_child.length(); j++) {
                                            JSONObject myOrderChildJson = tmpos_order_child.getJSONObject(j);
                                            MyOrderChild myOrderChild = new MyOrderChild();
                                            myOrderChild.setId(myOrderChildJson.getInt("id"));
                                            myOrderChild.setOrderMasterId(myOrderChildJson.getString("orderMasterId"));
                                            myOrderChild.setFood_type(myOrderChildJson.getString("food_type"));
                                            myOrderChild.setOrderMasterId(myOrderChildJson.getString("orderMasterId"));
                                            myOrderChild.setDiscount((float) myOrderChildJson.getDouble("discount"));
                                            myOrderChild.setPrice((float) myOrderChildJson.getDouble("price"));
                                            myOrderChild.setQuantity(myOrderChildJson.getInt("quantity"));
                                            myOrderChild.setTitle(myOrderChildJson.getString("title"));
                                            myOrderChild.setTotal((float) myOrderChildJson.getDouble("total"));
                                            myOrderChild.setTotal_with_tax((float) myOrderChildJson.getDouble("total_with_tax"));
                                            myOrderChild.setTax_per((float) myOrderChildJson.getDouble("tax_per"));
                                            myOrderChild.setTax_value((float) myOrderChildJson.getDouble("tax_value"));
                                            myOrderChild.setTax_method(myOrderChildJson.getInt("tax_method"));
                                            myOrderChild.setIs_devidable(myOrderChildJson.getInt("is_devidable"));
                                            myOrderChild.setItem_note(myOrderChildJson.getString("item_note"));

                                            myOrderChild_list.add(myOrderChild);
                                        }



                                        JSONArray tmpos_order_payment = myOrderJson.getJSONArray("tmpos_order_payment");
                                        // Only the first payment entry is read. For an empty array
                                        // an empty object is used, so the opt getters give an
                                        // empty payment option and an amount of 0.
                                        JSONObject tmpos_order_paymentJson = tmpos_order_payment.length() > 0 ? tmpos_order_payment.getJSONObject(0) : new JSONObject();

                                        MyOrderPayment myOrderPayment = new MyOrderPayment();
                                        String payment_option = tmpos_order_paymentJson.optString("payment_option");
                                        // Example: [{"payment_option":"cash","amount":250}] gives
                                        // "cash" and 250.0; [] gives "" and 0.0.
                                        double amount = tmpos_order_paymentJson.optDouble("amount", 0);

                                        myOrderPayment.setPayment_option(payment_option);
                                        myOrderPayment.setAmount((float)amount);
                                        myOrder.setMyOrderPayment(myOrderPayment);


                                        myOrder.setTmpos_order_child_list(myOrderChild_list);
                                        myOrder_list.add(myOrder);


                                    }

                                    // With no orders the recycler view's adapter is not changed;
                                    // only the message becomes visible.
                                    if (myOrder_list.size()==0){
                                        no_orders.setVisibility(View.VISIBLE);
                                    }else {
                                        // A fresh adapter is built and attached each time, so a
                                        // reload after cancelling replaces the previous rows
                                        // entirely.
                                        orderRecylerViewAdapter = new OrderRecylerViewAdapter(myOrder_list, OrderActivity.this);
                                        order_recycler_view.setAdapter(orderRecylerViewAdapter);
                                    }



                                }


                            }
                        } catch (Exception e) {
                            // Errors are only printed; the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        // Covers both connection failures and error responses reported by the
                        // networking library.
                        MDToast.makeText(OrderActivity.this, "Server Error...").show();
                    }
                });

    }



    @Override
    public void onBackPressed() {
        // The default handling finishes this activity, and MainActivity is then started
        // explicitly.
        super.onBackPressed();
        startActivity(new Intent(OrderActivity.this ,MainActivity.class));
    }

    /**
     * Binds one MyOrder per row: progress steps, pre-order label, header texts, item lines and the
     * cancel button.
     */
    private class OrderRecylerViewAdapter extends RecyclerView.Adapter<OrderRecylerViewAdapter.ViewHolder> {

        /**
         * The constructor replaces this empty list with the caller's list, which the adapter holds
         * by reference.
         */
        List<MyOrder> main_item_list1 = new ArrayList<>();
        Context context;

        public OrderRecylerViewAdapter(List<MyOrder> main_item_list1, Context context) {
            this.main_item_list1 = main_item_list1;
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_layout, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
            final MyOrder myOrder= main_item_list1.get(position);
                // The state text is matched case-insensitively to a label list and a current step.
                // For example "placed" selects step 1 (Confirmed), "fulfilled" step 3 marked done,
                // and "cancelled" step 0 marked done. A state that matches no branch leaves the
                // StepView untouched, and a null state throws into the catch below, leaving the
                // rest of the row unbound.
                if(myOrder.getOrder_state().equalsIgnoreCase("cancelled")){
                    List<String> list = new ArrayList<>();
                    list.add("Cancelled");
                    list.add("Confirmed");
                    list.add("Dispatch");
                    list.add("Delivered");
                    holder.stepView.setSteps(list);
                    holder.stepView.go(0, false);
                    holder.stepView.done(true);
                }
                else if(myOrder.getOrder_state().equalsIgnoreCase("placed")){
                    List<String> list = new ArrayList<>();
                    list.add("Received");
                    list.add("Confirmed");
                    list.add("Dispatch");
                    list.add("Delivered");
                    holder.stepView.setSteps(list);
                    holder.stepView.go(1, false);
                }
                else if(myOrder.getOrder_state().equalsIgnoreCase("acknowledged")){
                    List<String> list = new ArrayList<>();
                    list.add("Received");
                    list.add("Confirmed");
                    list.add("Dispatched");
                    list.add("Delivered");
                    holder.stepView.setSteps(list);
                    holder.stepView.go(2, false);
                }
                else if(myOrder.getOrder_state().equalsIgnoreCase("Dispatched")){
                    List<String> list = new ArrayList<>();
                    list.add("Received");
                    list.add("Confirmed");
                    list.add("Dispatched");
                    list.add("Delivered");
                    holder.stepView.setSteps(list);
                    holder.stepView.go(3, false);
                }else if(myOrder.getOrder_state().equalsIgnoreCase("fulfilled")){
                    List<String> list = new ArrayList<>();
                    list.add("Received");
                    list.add("Confirmed");
                    list.add("Dispatched");
                    list.add("Delivered");
                    holder.stepView.setSteps(list);
                    holder.stepView.go(3, true);
                    holder.stepView.done(true);
                }



                // Any value other than 1 hides the label with INVISIBLE, so its space is kept and
                // rows stay aligned.
                if(myOrder.getDigi_order_type()==1){
                    holder.pre_order_text.setVisibility(View.VISIBLE);
                    holder.pre_order_text.setText("PRE-ORDERED");
                }else {
                    holder.pre_order_text.setVisibility(View.INVISIBLE);
                }

                // Returns an empty string if the timestamp cannot be parsed, so the date text is
                // then blank.
                String date_time = formatOrderDateTime(myOrder.getOrderDateTime());

                holder.order_id.setText("Order id - "+myOrder.getOrder_id());
            holder.order_date.setText(date_time);
            // Joined as option, dash, float amount. For example "cash-250.0", or "-0.0" when the
            // order had no payment entry.
            holder.payment.setText(myOrder.getMyOrderPayment().getPayment_option()+"-"+myOrder.getMyOrderPayment().getAmount());
            holder.amount.setText(String.valueOf(myOrder.getOrder_total()));
                holder.delivery_type.setText(myOrder.getDelivery_type());
                holder.status.setText("Status - "+myOrder.getOrder_state());


                // Cancelling is only offered for placed orders when the outlet allows rejection
                if (!myOrder.getOrder_state().equals("placed") || !Outlet.reject_order.equals("1")){
                    holder.cancel_order.setVisibility(View.INVISIBLE);
                }else {
                    holder.cancel_order.setVisibility(View.VISIBLE);
                }


                // Rebinding the same holder would otherwise append its item lines a second time.
                holder.order_items.removeAllViews();

                for(int i=0;i<myOrder.getTmpos_order_child_list().size();i++){
                    TextView tv = new TextView(OrderActivity.this);
                    tv.setTextSize(13);
                    // Example: quantity 2, title "Apple", price 40 gives "2 x Apple - " followed
                    // by the outlet's currency symbol and "40.0".
                    tv.setText(myOrder.getTmpos_order_child_list().get(i).getQuantity()+" x "+myOrder.getTmpos_order_child_list().get(i).getTitle()+" - " +Outlet.currency_symbol+myOrder.getTmpos_order_child_list().get(i).getPrice());

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0,0,0,0);
                    tv.setLayoutParams(params);

                    holder.order_items.addView(tv);
                }

                // The listener is reset on every bind and captures this row's final order, so the
                // id sent always matches the bound row.
                holder.cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(myOrder.getOrder_id());

                    }
                });
            }catch (Exception e){
                // Any failure during binding leaves the remaining views of that row as they were.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return main_item_list1.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position gets its own view type, so RecyclerView reuses a holder only for the same
         * position. onCreateViewHolder ignores the type and inflates the same layout.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView order_id, order_date, payment, amount, delivery_type, status, cancel_order,pre_order_text;
            LinearLayout order_items;
            ImageView plus, minus, imageView2, imageView3;
            StepView stepView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                // Only these views are looked up, and onBindViewHolder uses only these.
                order_id = itemView.findViewById(R.id.order_id);
                order_date = itemView.findViewById(R.id.order_date_id);
                order_items = itemView.findViewById(R.id.order_items_id);
                payment = itemView.findViewById(R.id.payment_id);
                delivery_type = itemView.findViewById(R.id.delivery_type_id);
                amount = itemView.findViewById(R.id.amount_id);
                status = itemView.findViewById(R.id.status_id);
                cancel_order=itemView.findViewById(R.id.cancel_order_id);
                pre_order_text=itemView.findViewById(R.id.pre_order_text_id1);

                stepView=itemView.findViewById(R.id.step_view);

            }
        }
    }

    /**
     * Parses a UTC timestamp in the form year-month-day, a literal T, time with milliseconds and a
     * literal Z. It returns it as day, full month name, year and 12-hour time with an AM/PM
     * marker.
     */
    private String formatOrderDateTime(String newTime) {
        String time="";
        System.out.println("my unix time ----"+newTime);
        try {

            // java.time exists only from API 26. Older devices use the ThreeTen backport with the
            // same patterns, so both paths give the same text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

               // The result is a LocalDateTime, so the formatter's zone is not applied. The clock
               // time shown is the UTC value as sent, not converted to the device's zone.
               LocalDateTime ldt1 = LocalDateTime
                        .parse(newTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC")));

                // "LLLL" is the stand-alone full month name, "hh" the 12-hour hour and "a" the
                // AM/PM marker.
                time=ldt1.format(DateTimeFormatter.ofPattern("dd LLLL yyyy hh:mm a"));
            }else{
                org.threeten.bp.LocalDateTime ldt1 = org.threeten.bp.LocalDateTime
                        .parse(newTime, org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(org.threeten.bp.ZoneId.of("UTC")));

                time=ldt1.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd LLLL yyyy hh:mm a"));

            }


        }catch(Exception e){
            e.printStackTrace();
            // On failure the exception text is toasted and the empty string from above is
            // returned.
            Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
        }
        return time;
    }

    /**
     * Sends a PUT with the outlet id and order id. A "200" reply leads to a dialog that reloads
     * the list; a "400" reply only toasts the server's message.
     */
    private void cancelOrder(String order_id) {
        final ProgressDialog progressDialog = new ProgressDialog(OrderActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("store_id", Outlet.store_id);
            jsondata.put("order_id", order_id);



        } catch (JSONException e) {
            e.printStackTrace();
            MDToast.makeText(OrderActivity.this, "Json Parse Exception").show();
        }
        AndroidNetworking.put("https://menu-api.example/menu/api/rejectbycust")
                .addJSONObjectBody(jsondata)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject Response) {
                        System.out.println(Response.toString());
                        progressDialog.dismiss();
                        try {

                            String status = Response.getString("status");
                            // Read before the status check, so a reply without "msg" throws into
                            // the catch and shows nothing, even on "200".
                            String msg = Response.getString("msg");
                            // Statuses other than "200" and "400" are ignored without any message.
                            if (status.equals("200") || status.equals("400")) {
                                if (status.equals("200")) {


                                    MDToast.makeText(OrderActivity.this, msg.toString()).show();
                                    // Passing true makes the dialog's OK button call getMyOrder,
                                    // refreshing the states and cancel buttons.
                                    showAlertMessage("Attention", msg.toString(), true);

                                }else  if (status.equals("400")){
                                    MDToast.makeText(OrderActivity.this, msg.toString()).show();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        MDToast.makeText(OrderActivity.this, "Server Error...").show();
                    }
                });
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the reload on success runs only
     * after the user presses OK.
     */
    private void showAlertMessage(String title, String message, boolean success) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderActivity.this, R.style.AlertDialogCustom);
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // throwing.
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int which) {
                        if (success) {

                            getMyOrder();

                        }

                    }


                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }
}
