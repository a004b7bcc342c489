/*
 * Runs the checkout screen for a shopping cart: it lists cart rows from the local database with
 * plus and minus controls, works out subtotal, tax and extra charges for the chosen order type
 * (dine in, pickup or delivery), applies server-side promo codes, and posts the finished order to
 * the server. Store settings come from the static Outlet fields and user details from SharedPref,
 * while the running totals live in activity fields that showAllTotals or showAllTotalPromoCode
 * fill and placeOrder later reads. showAdditionalCharges must run before showAllTotals so that the
 * grand total includes the extra charges. Orders paid through Razorpay finish in onPaymentSuccess,
 * and other orders finish in the placeOrder response. Both paths clear the cart and open
 * MainActivity once the user taps OK.
 */
package com.melnolio.freshbasket;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.melnolio.freshbasket.common.ProgressUtils;
import com.melnolio.freshbasket.common.pojo.AdditionalCharges;
import com.melnolio.freshbasket.common.pojo.Cart;
import com.melnolio.freshbasket.common.pojo.FastItemsMenuLoad;
import com.melnolio.freshbasket.common.pojo.MyUtility;
import com.melnolio.freshbasket.common.pojo.OrderCharges;
import com.melnolio.freshbasket.common.pojo.OrderPayments;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.pojo.Payment;
import com.melnolio.freshbasket.common.pojo.StoreMenuItem;
import com.melnolio.freshbasket.common.pojo.TimeSlot;
import com.melnolio.freshbasket.common.pojo.finalOrder;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.fragments.DialogLocationFragment;
import com.melnolio.freshbasket.fragments.MapsFragment;
import com.melnolio.freshbasket.room.db.AppDatabase;
import com.melnolio.freshbasket.room.repository.DatabaseRepository;
import com.melnolio.freshbasket.room.room_model.LoginModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that the Razorpay Checkout opened in startPayment reports
 * its outcome back to onPaymentSuccess or onPaymentError on this activity.
 */
public class CartActivity extends AppCompatActivity implements PaymentResultListener {

    private static final String TAG = CartActivity.class.getSimpleName();

    RecyclerView cart_recycler_view;
    CartRecylerViewAdapter cartRecylerViewAdapter;
    AddressAdapter addressAdapter;

    RadioGroup order_payment_radio_group, order_type_radio_group;
    RadioButton pick_up_radio;
    RadioButton dinein_radio;
    RadioButton cash_radio;
    RadioButton delivery_radio;
    RadioButton cod_radio;
    RadioButton razorpay_radio;
    CheckBox pre_order_checkbox;

    TextView minimum_order;
    EditText table_room_no, edit_promocode;
    EditText select_date;
    TextView apply_promocode;
    TextView total_savings;
    EditText order_instructions;


    Spinner spinner_select_time;

    Button place_order_button;
    TextView item_subtotal_count, item_subtotal, item_tax_value, item_cgst_tax_value, item_sgst_tax_value, item_total_tax_value, item_grand_total;
    TextView your_address;
    Button edit_address,change_address_id;

    /**
     * Holds the key of the last payment option whose key starts with 'r', as found by
     * showPaymentMode; startPayment passes it to Checkout.setKeyID, so it stays "" unless that
     * option was listed for the current order type.
     */
    String razorpay_id = "";
    /**
     * Set from a successful applyPromoCode response and sent with the order; showAllTotals resets
     * it to "", so a quantity change or order-type switch drops an applied coupon.
     */
    String coupan_code = "";

    LinearLayout additional_charge_linear, promocode_linear, pre_order_linear;
    LinearLayout tax_value_linear, cgst_linear, sgst_linear, total_tax_linear;

    /**
     * Running sum of the extra charges for the current order type. showAdditionalCharges only adds
     * to it, so the order-type listener sets it to 0 first; without that reset, switching from
     * delivery to pickup would stack both sets of charges.
     */
    float total_additional_charge=0;
    float item_sale_value=0;
    /**
     * Parsed from the Outlet order-limit string for the chosen type; a value of 0 turns off the
     * minimum-amount check in the place-order handler.
     */
    float minimum_order_amount=0;
    /**
     * Filled from the promo response; per_fixed 1 means the amount is a percentage, and any other
     * value means a fixed sum in showAllTotalPromoCode.
     */
    int code_id=0;
    int per_fixed=0;

    /**
     * Set by the date picker callback; month is stored 1-based (picker month + 1).
     */
    int day = 0;
    int month = 0;
    int custyear = 0;


    //Customer Address
    TextView tv_manual_Address;
    Dialog dialog2;
    LinearLayout ll_Address;
    Button add_new_address;

    AppDatabase appDatabase;
    DatabaseRepository databaseRepository;

    /**
     * Last picked pre-order date as "yyyy-MM-dd", built in getFromDates and copied into
     * selected_date.
     */
    String fromdate = "";

    /**
     * Holds the label text of the checked payment radio button; placeOrder compares it with
     * "RazorPay" and "COD", so those layout labels must keep that exact spelling.
     */
    String selected_order_payment ="";
    /**
     * One of "dinein", "pickup" or "delivery". It stays "" until a type is restored or picked, and
     * the place-order handler refuses to continue while it is empty.
     */
    String selected_order_type ="";

    /**
     * Server order id saved in placeOrder before Razorpay opens, so onPaymentSuccess can show it
     * in its success dialog.
     */
    String digi_orderid = "";

    /**
     * Binds each cart row and lets the user change its quantity. Every change updates the row
     * object, writes it to the database, republishes the list through Cart, recomputes totals from
     * the database and copies the new quantity onto the matching menu item by title.
     */
    private class CartRecylerViewAdapter extends RecyclerView.Adapter<CartRecylerViewAdapter.ViewHolder> {

        /**
         * This same list object is handed to Cart.setCartMenuList after edits, so removals here
         * also change the list that Cart holds.
         */
        List<StoreMenuItem> main_item_list = new ArrayList<>();

        Context context;

        public CartRecylerViewAdapter(List<StoreMenuItem> main_item_list, Context context) {
            this.main_item_list = main_item_list;
            this.context = context;
        }

        @NonNull
        @Override
        public CartRecylerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.maincell_item_layout, parent, false);
            return new CartRecylerViewAdapter.ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final CartRecylerViewAdapter.ViewHolder holder, int position) {

            // The price label shows the unit sale price, not the row total.
            StoreMenuItem storeMenuItem1 = main_item_list.get(position);

            holder.tvTitle.setText(storeMenuItem1.getTitle());
            holder.tvDesc.setText(storeMenuItem1.getDescription());
            holder.price.setText( "Rs "+String.valueOf(storeMenuItem1.getSalePrice()));
            holder.qty.setText(String.valueOf(storeMenuItem1.getQty()));
            try {
                // String.valueOf turns a null image into the text "null", so this one check hides
                // the image both for a missing value and for a literal "null" string from the
                // data.
                if (String.valueOf(storeMenuItem1.getImage()).equals("null")) {
                    holder.imageView2.setVisibility(View.GONE);
                } else {
                    holder.imageView2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Uri.parse(main_item_list.get(position).getImage())).into(holder.imageView2);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Food type codes 2, 3 and 4 pick the non-veg, egg and cold-drink icons; any other
            // value, including 1 or 0, shows the veg icon.
            switch (storeMenuItem1.getFoodType()) {
                case 2:
                    holder.imageView3.setImageResource(R.drawable.ic_nonveg);
                    break;
                case 3:
                    holder.imageView3.setImageResource(R.drawable.ic_eggs);
                    break;
                case 4:
                    holder.imageView3.setImageResource(R.drawable.ic_colddrinks);
                    break;
                default:
                    holder.imageView3.setImageResource(R.drawable.ic_veg);
                    break;
            }

            // Increments the quantity and rebuilds both row totals: total is qty × salePrice and
            // total_with_tax is qty × itemsubTotal. For example, qty 2→3 at sale price 50 gives a
            // total of 150.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreMenuItem cartmenu = main_item_list.get(position);

                    int qty = cartmenu.getQty();
                    qty = qty + 1;

                    holder.qty.setText(String.valueOf(qty));

                    cartmenu.setQty(qty);
                    cartmenu.setQty(qty);
                    cartmenu.setQuantity(qty);
                    cartmenu.setTotal(cartmenu.getQty() * cartmenu.getSalePrice());
                    cartmenu.setTotal_with_tax(cartmenu.getQty()*cartmenu.getItemsubTotal());

                    // The product group arrives as a string and must parse as an integer before it
                    // is saved; a non-numeric group throws here before the database update runs.
                    cartmenu.setProduct_group_id(Integer.parseInt(cartmenu.getProductGroup()));


                    // The database write must come before showAllTotals, because showAllTotals
                    // reads the cart back from the database rather than from main_item_list.
                    databaseRepository.updateItemQty1(cartmenu.getId(), cartmenu.getQty(),cartmenu.getQuantity(),cartmenu.getTotal(), cartmenu.getTotal_with_tax(),cartmenu.getProduct_group_id());
                    Cart.setCartMenuList(main_item_list);

                    showAllTotals();
                    // Menu items are matched by title, so the menu screen shows the new count;
                    // items with the same title would all receive it.
                    List<StoreMenuItem> storeMenuItems = FastItemsMenuLoad.getItemMenuList();
                    for (StoreMenuItem smi : storeMenuItems) {
                        if (smi.getTitle().equals(cartmenu.getTitle())) {
                           smi.setQty(cartmenu.getQty());
                        }
                    }
                }
            });

            // Decrements the quantity. Reaching 0 deletes the row from the list, the database and
            // the menu count; any other value is saved the same way as in the plus handler.
            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    StoreMenuItem cartmenu = main_item_list.get(position);

                    int qty = cartmenu.getQty();

                    qty = qty - 1;

                    // At zero the whole row goes, and notifyDataSetChanged rebinds every remaining
                    // row so their positions match the shortened list.
                    if (qty == 0) {
                        main_item_list.remove(cartmenu);
                        notifyDataSetChanged();
                        Cart.setCartMenuList(main_item_list);

                        // The database row is removed before the totals refresh, so the deleted
                        // item is already left out of the new subtotal.
                        databaseRepository.removeItem(cartmenu.getId());
                        showAllTotals();

                        List<StoreMenuItem> list = FastItemsMenuLoad.getItemMenuList();
                            for (StoreMenuItem smi : list) {

                                if (smi.getTitle().equals(cartmenu.getTitle())) {
                                    smi.setQty(0);
                                }
                            }
                    } else {

                        // Same recompute as the plus handler: for example, qty 3→2 at sale price
                        // 50 gives a total of 100 and total_with_tax of 2 × itemsubTotal.
                        holder.qty.setText(String.valueOf(qty));

                        cartmenu.setQty(qty);
                        cartmenu.setQuantity(qty);
                        cartmenu.setTotal(cartmenu.getQty() * cartmenu.getSalePrice());
                        cartmenu.setTotal_with_tax(cartmenu.getQty() * cartmenu.getItemsubTotal());
                        cartmenu.setProduct_group_id(Integer.parseInt(cartmenu.getProductGroup()));
                        databaseRepository.updateItemQty1(cartmenu.getId(), cartmenu.getQty(),cartmenu.getQuantity(),cartmenu.getTotal(), cartmenu.getTotal_with_tax(),cartmenu.getProduct_group_id());
                        Cart.setCartMenuList(main_item_list);
                        showAllTotals();

                        List<StoreMenuItem> storeMenuItems = FastItemsMenuLoad.getItemMenuList();
                        for (StoreMenuItem smi : storeMenuItems) {
                            if (smi.getTitle().equals(cartmenu.getTitle())) {
                                smi.setQty(cartmenu.getQty());

                            }
                        }
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return main_item_list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvDesc, price, qty;
            ImageView plus,minus,imageView2,imageView3;
            CardView card_view;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.textView);
                tvDesc = itemView.findViewById(R.id.textView2);
                price = itemView.findViewById(R.id.textView6);
                qty = itemView.findViewById(R.id.textView5);
                imageView2 = itemView.findViewById(R.id.imageView2);
                imageView3 = itemView.findViewById(R.id.imageView3);
                plus = itemView.findViewById(R.id.imageView5);
                minus = itemView.findViewById(R.id.imageView4);

            }
        }
    }


    /**
     * Lists saved addresses inside the dialog from openAddressDialog, with an edit button that
     * opens DialogLocationFragment and a delete icon that calls deleteAddress.
     */
    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyHolder> {

        private List<LoginModel> custlist = new ArrayList<>();
        Context context;

        public AddressAdapter(Context context,List<LoginModel> custlist) {
            this.context = context;
            this.custlist=custlist;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_address, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            holder.bind(custlist.get(position),position);
        }

        @Override
        public int getItemCount() {
            return custlist.size();
        }

        /**
         * Returning the position gives every row its own view type, so RecyclerView never reuses
         * one row's holder for another row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_label, tv_address;
            Button edit_address_id;
            ImageView delete_address_id;


            public MyHolder(final View itemView) {
                super(itemView);

                tv_label = itemView.findViewById(R.id.tv_label);
                tv_address = itemView.findViewById(R.id.tv_address);
                edit_address_id=itemView.findViewById(R.id.edit_address_id);
                delete_address_id=itemView.findViewById(R.id.delete_address_id);
            }

            /**
             * Wires the buttons to the model object for this row, so edit and delete always act on
             * the address that was bound here.
             */
            public void bind(final LoginModel tmpos_customer, final int position) {
                tv_label.setText(tmpos_customer.getLabel());
                // Joins manual address, floor and landmark with spaces; a null part shows as the
                // text "null".
                tv_address.setText(tmpos_customer.getManual_address()+" "+ tmpos_customer.getFloor() +" "+ tmpos_customer.getLandmark());
                edit_address_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address reaches the edit sheet twice: as the "params" argument of
                        // the fragment and as the "complexObject" extra on this activity's intent.
                        Bundle args = new Bundle();
                        args.putSerializable("params", tmpos_customer);
                        DialogLocationFragment fr=new DialogLocationFragment();
                        fr.setArguments(args);
                        getIntent().putExtra("complexObject", tmpos_customer);
                        fr.show(getSupportFragmentManager(), "BottomSheetDialogLocation");
                    }
                });
                delete_address_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the address dialog before the delete request starts, so the list
                        // is not left showing a row that may be removed.
                        dialog2.dismiss();
                        deleteAddress(tmpos_customer);
                    }
                });
            }
        }
    }


    /**
     * Shows the first saved address under the cart and stores it in SharedPref "address_line2",
     * which placeOrder sends as the order's second address line. With no saved addresses, the
     * block is hidden.
     */
    private void getSavedAddress() {
        try {
            List<LoginModel> loginModels = databaseRepository.getAllAddress();
            if (loginModels.size() > 0) {
                ll_Address.setVisibility(View.VISIBLE);

                // Only the first entry returned by getAllAddress is used; other saved addresses
                // are reached through the change-address dialog.
                LoginModel tmposCustomer = loginModels.get(0);

                tv_manual_Address.setText(tmposCustomer.getManual_address()+","+tmposCustomer.getFloor()+","+tmposCustomer.getLandmark());

                // Parts are joined with commas here, while the dialog rows use spaces; for
                // example, "12 Park St", "2nd", "Mall" becomes "12 Park St,2nd,Mall".
                SharedPref.write("address_line2",tmposCustomer.getManual_address()+","+tmposCustomer.getFloor()+","+tmposCustomer.getLandmark());


            } else {
                ll_Address.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pre-order time in "HH:mm:ss". It keeps this default until the time spinner reports a
     * selection.
     */
    String selected_time = "00:00:00";


    /**
     * Pre-order date in "yyyy-MM-dd". If it is still empty while pre-order is on, placing the
     * order stops with a prompt.
     */
    String selected_date = "";
    /**
     * 1 when the pre-order checkbox is ticked. placeOrder then sends order type 1 and the date and
     * time; otherwise it sends 0 and an empty date.
     */
    int isPreOrder = 0;

    /**
     * Sets up the screen in a fixed order: it binds views, hides order types the outlet turns off,
     * restores the saved order type with its payment modes, charges and limits, fills the cart
     * list, shows the totals, and only then attaches the listeners.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melnolio.freshbasket.R.layout.activity_cart);

        isPreOrder = 0;
        SharedPref.init(getApplicationContext());
        // Preloads Razorpay Checkout resources early so that startPayment can open it faster
        // later.
        Checkout.preload(getApplicationContext());
        appDatabase = AppDatabase.getAppDatabase(this);
        databaseRepository = new DatabaseRepository(this);


        pick_up_radio = findViewById(R.id.pick_up_radio_id2);
        delivery_radio = findViewById(R.id.delivery_radio_id2);
        dinein_radio = findViewById(R.id.dinein_radio_id2);
        cash_radio = findViewById(R.id.cash_radio_id2);
        delivery_radio = findViewById(R.id.delivery_radio_id2);
        cod_radio = findViewById(R.id.cod_radio_id2);
        razorpay_radio = findViewById(R.id.razorpay_radio_id2);

        minimum_order =  findViewById(R.id.minimum_order_id);
        table_room_no =  findViewById(R.id.table_room_no_id);
        edit_promocode = findViewById(R.id.edit_promocode_id);
        select_date =  findViewById(R.id.select_date_id);
        apply_promocode =  findViewById(R.id.apply_promocode_id);
        total_savings =  findViewById(R.id.total_savings_id);
        order_instructions =  findViewById(R.id.order_instructions_id);

        additional_charge_linear = findViewById(R.id.qb_additional_charges_id);
        promocode_linear =  findViewById(R.id.promocode_linear_id);
        pre_order_linear =  findViewById(R.id.pre_order_linear_id);

        tax_value_linear =  findViewById(R.id.tax_value_linear_id);

        cgst_linear =   findViewById(R.id.cgst_linear_id);
        sgst_linear =   findViewById(R.id.sgst_linear_id);
        total_tax_linear =  findViewById(R.id.total_tax_linear_id);

        order_payment_radio_group = findViewById(R.id.order_payment_radio_group_id);
        order_type_radio_group = findViewById(R.id.order_type_radio_group_id);

        your_address =  findViewById(R.id.your_address_id);
        edit_address = findViewById(R.id.edit_address_id);


        item_subtotal_count = findViewById(R.id.item_subtotal_count_id);
        item_subtotal = findViewById(R.id.item_subtotal_id);
        item_tax_value = findViewById(R.id.item_tax_value_id);
        item_cgst_tax_value = findViewById(R.id.item_cgst_tax_value_id);
        item_sgst_tax_value = findViewById(R.id.item_sgst_tax_value_id);
        item_total_tax_value = findViewById(R.id.item_total_tax_value_id);
        item_grand_total = findViewById(R.id.item_grand_total_id);
        place_order_button =  findViewById(R.id.place_order_button_id);

        spinner_select_time = findViewById(R.id.spinner_select_time_id);
        pre_order_checkbox = findViewById(R.id.pre_order_checkbox_id);

        //Get Address
        tv_manual_Address = findViewById(R.id.tv_manual_Address);
        change_address_id = findViewById(R.id.change_address_id);
        ll_Address = findViewById(R.id.ll_Address);
        add_new_address = findViewById(R.id.add_new_address);

        try {

            // Outlet flags use "0" for a disabled order type; the matching radio button is removed
            // from the layout.
            if (Outlet.dinein.equals("0")) {
                dinein_radio.setVisibility( View.GONE);
            }

            if (Outlet.pickup.equals("0")) {
                pick_up_radio.setVisibility( View.GONE);
            }

            if (Outlet.delivery.equals("0")) {
                delivery_radio.setVisibility( View.GONE);
            }else {

                // The add-address button only shows when the outlet offers delivery.
                add_new_address.setVisibility( View.VISIBLE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The edit-address button opens the map bottom sheet; the address it saves comes back
        // through onMessageEvent.
        edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MapsFragment().show(getSupportFragmentManager(),"BottomSheetDialogLocation");

            }
        });

        try {

            // "1", "2" and "3" restore dine in, pickup and delivery from the last visit. Any other
            // value, such as the "0" written after a completed order, leaves no type selected.
            String selected_ordertype =  SharedPref.read("selected_ordertype","");

            if (selected_ordertype.equals("1") ) {
                dinein_radio.setChecked( true);
                selected_order_type = "dinein";

                showPaymentMode(Outlet.dine_in_paymentlist);
                if (Outlet.dine_in_additional_charge_list != null) {
                    showAdditionalCharges(Outlet.dine_in_additional_charge_list);
                }

                pre_order_linear.setVisibility( View.GONE);
                table_room_no.setVisibility( View.VISIBLE);


                if (Outlet.dinein_order_limit.equals("0")) {
                    minimum_order.setVisibility( View.GONE);
                } else {
                    minimum_order.setText("Minimum order amount is " + Outlet.dinein_order_limit);
                }
                // A non-numeric limit string throws NumberFormatException. The outer catch then
                // skips the rest of this branch, so the saved type and promo visibility are left
                // untouched.
                minimum_order_amount = Float.parseFloat(Outlet.dinein_order_limit);

                SharedPref.write("selected_ordertype","1");

                if (Outlet.promocode_dinein.equals("1")) {
                    promocode_linear.setVisibility( View.VISIBLE);
                } else {
                    promocode_linear.setVisibility( View.GONE);
                }

                total_savings.setVisibility(View.GONE);

            } else if (selected_ordertype.equals("2")) {
                pick_up_radio.setChecked(true);
                selected_order_type = "pickup";

                // Pickup alone supports ordering for later. The pre-order block and its time slots
                // only appear when the outlet has order_later set to "1".
                if (Outlet.order_later.equals("1")) {
                    pre_order_linear.setVisibility(View.VISIBLE);

                    makeTimeSlot();

                }


                showPaymentMode(Outlet.pickup_paymentlist);
                if (Outlet.pickup_additional_charge_list != null) {
                    showAdditionalCharges(Outlet.pickup_additional_charge_list);
                }

                table_room_no.setVisibility(View.INVISIBLE);
                if (Outlet.pickup_order_limit.equals("0")) {

                    minimum_order.setVisibility( View.GONE);

                } else {
                    minimum_order.setText("Minimum order amount is " + Outlet.pickup_order_limit);
                }
                minimum_order_amount = Float.parseFloat(Outlet.pickup_order_limit);

                SharedPref.write("selected_ordertype","2");
                if (Outlet.promocode_pickup.equals("1")) {
                    promocode_linear.setVisibility( View.VISIBLE);
                } else {
                    promocode_linear.setVisibility(View.GONE);
                }

                total_savings.setVisibility(View.GONE);

            } else if (selected_ordertype.equals("3")) {

                delivery_radio.setChecked( true);
                selected_order_type = "delivery";

                pre_order_linear.setVisibility( View.GONE);

                showPaymentMode(Outlet.delivery_paymentlist);
                if (Outlet.delivery_additional_charge_list != null) {
                    showAdditionalCharges(Outlet.delivery_additional_charge_list);
                }

                table_room_no.setVisibility(View.INVISIBLE);
                selected_order_type = "delivery";

                if (Outlet.delivery_order_limit.equals("0")) {
                    minimum_order.setVisibility( View.GONE);
                } else {
                    minimum_order.setText("Minimum order amount is " + Outlet.delivery_order_limit);
                }
                minimum_order_amount = Float.parseFloat(Outlet.delivery_order_limit);

                // Writing the same code back keeps the restored selection for the next visit.
                SharedPref.write("selected_ordertype","3");

                selected_order_type = "delivery";

                if (Outlet.promocode_delivery.equals("1")) {
                    promocode_linear.setVisibility( View.VISIBLE);
                } else {
                    promocode_linear.setVisibility( View.GONE);
                }

                total_savings.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The action bar title shows the stored customer name, for example "Order ( Asha )".
        getSupportActionBar().setTitle("Order ( " + SharedPref.read("name","") + " )");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        cart_recycler_view = findViewById(R.id.cart_recycler_view_id);

        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(CartActivity.this, LinearLayoutManager.VERTICAL, false);
        cart_recycler_view.setLayoutManager(verticalLayoutmanager);

        //Show all added items in the cart

        cartRecylerViewAdapter = new CartRecylerViewAdapter(databaseRepository.getCartAllItem(), CartActivity.this);
        // The adapter gets the database cart list directly, so the rows and the totals both start
        // from the same stored data.
        cart_recycler_view.setAdapter(cartRecylerViewAdapter);

        // Runs after the restore block so that total_additional_charge already holds the charges
        // of the restored type.
        showAllTotals();

        //Radio Button Section


        order_type_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The branch is chosen by comparing the button label with "Pickup", "Delivery" or
                // "Dine In", so the layout texts must match these exactly.
                RadioButton radioButton = findViewById(checkedId);

                if (radioButton.getText().equals("Pickup")) {
                    // Rebuilds the time-slot spinner from today's opening hours each time pickup
                    // is chosen.
                    makeTimeSlot();
                    // Clears the previous type's charges before showAdditionalCharges adds the new
                    // ones.
                    total_additional_charge = 0;
                    showPaymentMode(Outlet.pickup_paymentlist);
                    if (Outlet.order_later.equals("1")) {
                        pre_order_linear.setVisibility(View.VISIBLE);

                        makeTimeSlot();

                    }
                    if (Outlet.pickup_additional_charge_list != null) {
                        showAdditionalCharges(Outlet.pickup_additional_charge_list);
                    }
                    if (Outlet.pickup_order_limit.equals("0")) {

                        minimum_order.setVisibility(View.GONE);
                    } else {
                        minimum_order.setText("Minimum order amount is " + Outlet.pickup_order_limit);
                    }

                    minimum_order_amount = Float.parseFloat(Outlet.pickup_order_limit);
                    table_room_no.setVisibility(View.INVISIBLE);

                    selected_order_type = "pickup";

                    // Recomputing totals here also clears any applied promo code, because
                    // showAllTotals resets the promo fields.
                    showAllTotals();

                    if (Outlet.promocode_pickup.equals("1")) {
                        promocode_linear.setVisibility(View.VISIBLE);
                    } else {
                        promocode_linear.setVisibility(View.GONE);
                    }

                    total_savings.setVisibility(View.GONE);


                } else if (radioButton.getText().equals("Delivery")) {

                    total_additional_charge = 0;
                    showPaymentMode(Outlet.delivery_paymentlist);

                    pre_order_linear.setVisibility(View.GONE);

                    if (Outlet.delivery_additional_charge_list != null) {
                        showAdditionalCharges(Outlet.delivery_additional_charge_list);
                    }
                    if (Outlet.delivery_order_limit.equals("0")) {
                        minimum_order.setVisibility(View.GONE);
                    } else {
                        minimum_order.setText("Minimum order amount is " + Outlet.delivery_order_limit);
                    }

                    minimum_order_amount = Float.parseFloat(Outlet.delivery_order_limit);
                    table_room_no.setVisibility(View.INVISIBLE);
                    selected_order_type = "delivery";

                    showAllTotals();

                    if (Outlet.promocode_delivery.equals("1")) {
                        promocode_linear.setVisibility(View.VISIBLE);
                    } else {
                        promocode_linear.setVisibility(View.GONE);
                    }

                    total_savings.setVisibility(View.GONE);


                } else if (radioButton.getText().equals("Dine In")) {

                    total_additional_charge = 0;
                    pre_order_linear.setVisibility(View.GONE);
                    showPaymentMode(Outlet.dine_in_paymentlist);

                    if (Outlet.dine_in_additional_charge_list != null) {
                        showAdditionalCharges(Outlet.dine_in_additional_charge_list);
                    }
                    if (Outlet.dinein_order_limit.equals("0")) {
                        minimum_order.setVisibility(View.GONE);
                    } else {
                        minimum_order.setText("Minimum order amount is " + Outlet.dinein_order_limit);
                    }

                    minimum_order_amount = Float.parseFloat(Outlet.dinein_order_limit);
                    table_room_no.setVisibility(View.VISIBLE);

                    selected_order_type = "dinein";

                    showAllTotals();
                    if (Outlet.promocode_dinein.equals("1")) {
                        promocode_linear.setVisibility(View.VISIBLE);
                    } else {
                        promocode_linear.setVisibility(View.GONE);
                    }

                    total_savings.setVisibility(View.GONE);

                }

            }
        });


        order_payment_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the label text is stored; placeOrder maps it to a gateway code.
                RadioButton radioButton = findViewById(checkedId);

                selected_order_payment  = radioButton.getText().toString();

            }
        });

        // Checks the order in a fixed sequence: payment method, order type, a non-zero total, a
        // pre-order date when pre-order is on, and the minimum amount. Delivery then goes through
        // checkForDelivery for a distance check, while the other types call placeOrder directly.
        place_order_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The total check further down uses item_grand_total1, which is 0 after an empty
                // cart; for example, removing the last row blocks placing the order.
                if (selected_order_payment.equals("")) {

                    MDToast.makeText(CartActivity.this, "Select Payment Method").show();

                } else if (selected_order_type.equals("")) {

                    MDToast.makeText(CartActivity.this, "Select Order Type").show();

                } else if (item_grand_total1 == 0) {

                    MDToast.makeText(CartActivity.this, "Add items in cart").show();

                } else {

                    // A pre-order needs a picked date before the minimum-amount check runs; the
                    // time falls back to selected_time's default if no slot was chosen.
                    if(isPreOrder==1){

                        if(selected_date.equals("")){

                            MDToast.makeText(CartActivity.this,"Please select PreOrder date").show();

                        }else {

                            // For example, with a minimum of 200 and a grand total of 189, the
                            // order stops with "Minimum order amount is 200.0".
                            if(minimum_order_amount!=0) {
                                if (item_grand_total1 >= minimum_order_amount) {

                                    if (selected_order_type.equals("delivery")) {
                                        checkForDelivery();
                                    } else {
                                        placeOrder();
                                    }

                                } else {
                                    MDToast.makeText(CartActivity.this,"Minimum order amount is "+String.valueOf(minimum_order_amount)).show();

                                }
                            }else {

                                if (selected_order_type.equals("delivery")) {
                                    checkForDelivery();
                                } else {
                                    placeOrder();
                                }

                            }

                        }

                    }else {
                        // Same amount and delivery checks as the pre-order path, without the date
                        // requirement.
                        if(minimum_order_amount!=0) {
                            if (item_grand_total1 >= minimum_order_amount) {

                                if (selected_order_type.equals("delivery")) {
                                    checkForDelivery();
                                } else {
                                    placeOrder();
                                }

                            } else {
                                MDToast.makeText(CartActivity.this,"Minimum order amount is "+String.valueOf(minimum_order_amount)).show();

                            }
                        }else {

                            if (selected_order_type.equals("delivery")) {
                                checkForDelivery();
                            } else {
                                placeOrder();
                            }

                        }
                    }
                }

            }
        });

        // An empty field is flagged on the EditText and no request is sent.
        apply_promocode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(edit_promocode.getText().toString().isEmpty()){
                    edit_promocode.setError("Promocode");
                }else{
                    applyPromoCode(edit_promocode.getText().toString());
                }
            }
        });


        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getFromDates();

            }
        });


        // Ticking the box turns on pre-order and shows the date field and time spinner. Unticking
        // it hides them, but selected_date and selected_time keep their last values.
        pre_order_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {

                    isPreOrder = 1;
                    spinner_select_time.setVisibility(View.VISIBLE);
                    select_date.setVisibility(View.VISIBLE);
                    // Shows any date picked earlier, so re-ticking the box keeps the previous
                    // choice visible.
                    select_date.setText(selected_date);


                }else {

                    isPreOrder = 0;
                    spinner_select_time.setVisibility(View.INVISIBLE);
                    select_date.setVisibility(View.INVISIBLE);
                }

            }

        });

        // Runs after add_new_address is bound, because getSavedAddress changes the address block
        // that holds it.
        getSavedAddress();

        add_new_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogLocationFragment().show(getSupportFragmentManager(),"BottomSheetDialogLocation");
            }
        });

        // The dialog only opens when at least one address is saved; with none, the tap does
        // nothing.
        change_address_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LoginModel> loginModels = databaseRepository.getAllAddress();
                if (loginModels.size() > 0) {
                    openAddressDialog(loginModels);
                }
            }
        });

    }



    /**
     * Builds a full-screen, non-cancelable dialog listing the given addresses. It is stored in
     * dialog2, which the adapter's delete handler dismisses.
     */
    public void openAddressDialog(final List<LoginModel> custlist) {
        final View addressdialog = View.inflate(CartActivity.this, R.layout.dialog_location, null);
        dialog2 = new Dialog(CartActivity.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(addressdialog);
        dialog2.setCancelable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // MATCH_PARENT for both sides makes the dialog fill the screen.
        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView  close_order_id11 = dialog2.findViewById(R.id.close_order_id11);
        Button add_new_address = dialog2.findViewById(R.id.add_new_address);
        RecyclerView address_recycler_view = dialog2.findViewById(R.id.address_recycler_view_id);

        // Closes the list before opening the location sheet, so the two never show at the same
        // time.
        add_new_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                new DialogLocationFragment().show(getSupportFragmentManager(),"BottomSheetDialogLocation");
            }
        });

        close_order_id11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Since setCancelable(false) blocks back and outside taps, this close icon is the
                // usual way out besides the add and delete actions.
                dialog2.cancel();
            }
        });

        // Set the LayoutManager that this RecyclerView will use.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        address_recycler_view.setLayoutManager(linearLayoutManager);
        // adapter that this RecyclerView will display.
        addressAdapter = new AddressAdapter(CartActivity.this,custlist);
        address_recycler_view.setAdapter(addressAdapter);

        dialog2.show();
    }


    /**
     * Asks the server to delete the address, then removes it from the local database only when the
     * response status is "200". Other statuses end silently once the loading dialog closes.
     */
    private void deleteAddress(final LoginModel tmpos_customer) {

        ProgressUtils.showLoadingDialog(CartActivity.this);

        JSONObject jsonObject = new JSONObject();

        try {
            System.out.println("store id --- "+ Outlet.store_id);
            // The request identifies the address by store id, the stored phone number and the
            // local address id.
            jsonObject.put("store_id", Outlet.store_id);
            jsonObject.put("phone", SharedPref.read("phone",""));
            jsonObject.put("address_id", tmpos_customer.getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.delete("https://www.menu-api.example/menu/api/address")
                .addJSONObjectBody(jsonObject)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        System.out.println(response.toString());
                        ProgressUtils.cancelLoading();
                        try {

                            String statusCode = response.getString("status");
                            // The status is compared as a string; a missing "status" key throws
                            // and shows "Something Went Wrong".
                            if(statusCode.equals("200")) {
                                databaseRepository.DeleteAddress(tmpos_customer.getId());
                                Toast.makeText(CartActivity.this, "Address Removed", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(CartActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            ProgressUtils.cancelLoading();
                        }
                    }

                    // Network or HTTP failures leave the local address untouched.
                    @Override
                    public void onError(ANError error) {
                        // handle error
                        Toast.makeText(CartActivity.this, "Server Response Error", Toast.LENGTH_SHORT).show();
                        ProgressUtils.cancelLoading();
                    }
                });


    }



    /**
     * Any menu item, not only the up arrow, clears sticky EventBus events and starts MainActivity
     * before the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        SharedPref.init(getApplicationContext());

        String storeid = SharedPref.read("store_id","");

        try {
            try {
                EventBus.getDefault().removeAllStickyEvents();
            } catch (Exception e) {
                e.printStackTrace();
            }

            startActivity(new Intent(CartActivity.this, MainActivity.class));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Razorpay callback after a successful checkout. The cart, the database rows, the menu counts
     * and the sticky events are only cleared when the user taps OK on the success dialog.
     */
    @Override
    public void onPaymentSuccess(String s) {
        try {
            Toast.makeText(this, "Payment Successful: " + s, Toast.LENGTH_SHORT).show();

            // "0" matches none of the restore branches in onCreate, so the next visit starts with
            // no order type chosen.
            SharedPref.write("selected_ordertype","0");

            new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                    .setIcon(R.drawable.ic_done)
                    .setTitle("Success")
                    .setMessage("Your order placed successfully order id - "+ digi_orderid)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Clears the in-memory cart, the stored cart rows and the menu
                            // quantities together, so no screen still shows the paid items.
                            Cart.clearList();
                            appDatabase.storedMenuItemModelDao().deleteItem();
                            isPreOrder=0;
                            List<StoreMenuItem> list = FastItemsMenuLoad.getItemMenuList();
                            if(list.size()!=0){
                                for (StoreMenuItem smi : list) {
                                    smi.setQty(0);

                                }
                            }


                            try {
                                EventBus.getDefault().removeAllStickyEvents();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            startActivity(new Intent(CartActivity.this, MainActivity.class));

                        }
                    })
                    .show();

        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Only shows the code and message from Razorpay. The order already posted by placeOrder and
     * the local cart are left as they are, so the user can try again.
     */
    @Override
    public void onPaymentError(int i, String s) {
        try {
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Hides all three payment buttons, then shows the ones whose keys appear in the list: "cod",
     * "cash", or any key starting with 'r'. An empty key makes charAt(0) throw, and the catch then
     * leaves the remaining options hidden.
     */
    private void showPaymentMode(ArrayList<Payment> list) {
        try {

            cod_radio.setVisibility(View.GONE);
            cash_radio.setVisibility(View.GONE);
            razorpay_radio.setVisibility(View.GONE);

            for (int i = 0; i < list.size(); i++) {

                Payment opt = list.get(i);

                if (opt.getKey().equals("cod") ) {

                    cod_radio.setVisibility(View.VISIBLE);

                } else if (opt.getKey().equals("cash") ) {

                    cash_radio.setVisibility(View.VISIBLE);

                } else if (opt.getKey().charAt(0) == 'r'){

                    // The Razorpay option's key doubles as the Checkout key id; when several keys
                    // start with 'r', the last one wins.
                    razorpay_id = opt.getKey();
                    razorpay_radio.setVisibility(View.VISIBLE);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the charge rows with one right-aligned "title - amount" label per charge and adds
     * each amount to total_additional_charge. The per_or_fixed type is not applied here; every
     * amount is added as a flat sum.
     */
    private void showAdditionalCharges(ArrayList<AdditionalCharges> list) {
        try {
            additional_charge_linear.removeAllViews();

            for (int i = 0; i < list.size(); i++) {


                TextView textView = new TextView(CartActivity.this);

                textView.setText(list.get(i).getTitle() + " - " + String.valueOf(list.get(i).getAmount() +" "));
                textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 20, 0);
                textView.setLayoutParams(layoutParams);

                // For example, charges of 20 and 15 add 35; the caller must have reset the field,
                // or it would keep growing.
                total_additional_charge += list.get(i).getAmount();

                additional_charge_linear.addView(textView);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Totals shared between the total methods and placeOrder: the subtotal with tax, the summed
     * tax and the grand total sent as the order and payment amount.
     */
    float item_subtotal_value=0;
    float item_total_tax_value1=0;
    float item_grand_total1=0;
    /**
     * Recomputes the totals from the database cart without any discount. It also clears every
     * promo field, so a promo stays applied only until the next call.
     */
    private void showAllTotals() {
        try {
            List<StoreMenuItem> item_list = databaseRepository.getCartAllItem();

            if(item_list.size()!=0) {

                item_subtotal_count.setText("Price (" + String.valueOf(item_list.size()) + " item)");

                item_subtotal_value = 0.0f;
                item_total_tax_value1 = 0.0f;
                item_grand_total1 = 0;
                item_sale_value =0;

                for (StoreMenuItem item : item_list) {

                    // itemsubTotal is treated as a per-unit price with tax. For example, a sale
                    // price of 100, a tax value of 5, qty 2 and an itemsubTotal of 0 fall back to
                    // 200 + 10 = 210.
                    float subTotal = item.getItemsubTotal() * item.getQty();

                    float saleamountTotal = item.getSalePrice() * item.getQty();

                    float taxValueTotal = item.getTaxValue() * item.getQty();

                    // When itemsubTotal is 0, the computed line total is stored back into the item
                    // in place of the per-unit value.
                    if(subTotal==0) {
                        subTotal = saleamountTotal + taxValueTotal;
                        item.setItemsubTotal(subTotal);
                    }

                    item_sale_value += saleamountTotal;

                    item_subtotal_value += subTotal;

                    item_total_tax_value1 += taxValueTotal;

                }

                // Grand total = sum of line totals with tax + extra charges; for example, 210 + 35
                // = 245.
                item_grand_total1 = item_subtotal_value + total_additional_charge;
                discounted_value = 0;
                coupan_code = "";
                code_id = 0;
                amount = 0;
                per_fixed = 0;
                total_savings.setVisibility(View.GONE);

                // The "Price" line shows the sum of sale prices before tax, while the grand total
                // uses the amounts with tax.
                item_subtotal.setText(String.valueOf(item_sale_value));

                // Tax rows are hidden when no item carries tax. Otherwise the tax is split evenly
                // into CGST and SGST, for example 10 as 5 and 5, and the first item's tax name is
                // used as the label.
                if(item_total_tax_value1==0){

                    tax_value_linear.setVisibility(View.GONE);
                    cgst_linear.setVisibility(View.GONE);
                    sgst_linear.setVisibility(View.GONE);
                    total_tax_linear.setVisibility(View.GONE);

                }else{

                    tax_value_linear.setVisibility(View.VISIBLE);
                    cgst_linear.setVisibility(View.VISIBLE);
                    sgst_linear.setVisibility(View.VISIBLE);
                    total_tax_linear.setVisibility(View.VISIBLE);
                    item_tax_value.setText(item_list.get(0).getTaxName());
                    item_total_tax_value.setText(String.valueOf(item_total_tax_value1));
                    item_cgst_tax_value.setText(String.valueOf(item_total_tax_value1 / 2));
                    item_sgst_tax_value.setText(String.valueOf(item_total_tax_value1 / 2));

                }

                item_grand_total.setText(String.valueOf(item_grand_total1));
            }else{

                // With an empty cart, every total is zeroed, which the place-order handler reads
                // as "Add items in cart".
                item_subtotal_value = 0.0f;
                item_total_tax_value1 = 0.0f;
                item_grand_total1 = 0;
                item_sale_value =0;

                item_subtotal.setText("0");
                item_tax_value.setText("");
                item_total_tax_value.setText("0");
                item_cgst_tax_value.setText("0");
                item_sgst_tax_value.setText("0");

                item_grand_total.setText("0");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Discount sent as the order-level and coupon discount; it is set by showAllTotalPromoCode and
     * reset by showAllTotals.
     */
    float discounted_value =0;

    /**
     * Promo amount from the server, either a percentage or a fixed value depending on per_fixed.
     */
    float  amount =0;

    int flag =1;
    /**
     * Recomputes the totals with a promo discount. The parameters shadow the fields of the same
     * name, which applyPromoCode fills just before calling. Tax is then worked out again on the
     * discounted amount.
     */
    private void showAllTotalPromoCode(float amount, int per_fixed) {
        try {
            List<StoreMenuItem> item_list = databaseRepository.getCartAllItem();

            if(item_list.size()!=0) {

                item_subtotal_count.setText("Price (" + String.valueOf(item_list.size()) + " item)");

                item_subtotal_value = 0.0f;
                item_total_tax_value1 = 0.0f;

                item_grand_total1 = 0;
                item_sale_value =0;
                int taxMethod  = 0;
                float taxPer = 0;
                for (StoreMenuItem item : item_list) {

                    float subTotal = item.getItemsubTotal() * item.getQty();

                    float saleamountTotal = item.getSalePrice() * item.getQty();

                    float taxValueTotal = item.getTaxValue() * item.getQty();

                    if(subTotal==0) {
                        subTotal = saleamountTotal + taxValueTotal;
                        item.setItemsubTotal(subTotal);
                    }

                    item_sale_value += saleamountTotal;

                    item_subtotal_value += subTotal;

                    item_total_tax_value1 += taxValueTotal;

                    // The tax method and rate come from the last item in the cart, and that one
                    // rate is applied to the whole discounted amount.
                    taxMethod = item.getTaxMethod();
                    taxPer=item.getTaxPer();

                }

                // For example, a 10 percent promo on a subtotal of 210 gives 21; with per_fixed
                // not 1, the amount is taken as the discount itself.
                if(per_fixed==1){
                    discounted_value = (item_subtotal_value)*(amount/100);
                }else {
                    discounted_value = amount;
                }

                //calculate tax
                float tax_calculation1 =0;
                float subtotal =0;

                if (discounted_value != 0) {

                    subtotal = item_subtotal_value-discounted_value;
                    // Method 1 treats prices as tax-inclusive and extracts the tax: 189 / 105 × 5
                    // = 9 at 5 percent, and the subtotal stays 189.
                    if(taxMethod==1) {
                        tax_calculation1 = (subtotal / (100 + taxPer)) * taxPer;
                    }else {
                        // Otherwise the old tax is removed, the tax is recomputed and added back:
                        // 189 − 10 = 179, tax 8.95, subtotal 187.95.
                        subtotal = subtotal - item_total_tax_value1;
                        tax_calculation1 =(taxPer / 100) * subtotal;
                        subtotal =  subtotal + tax_calculation1;
                    }
                }

                // For example, 189 + 35 in charges gives 224 as the grand total sent with the
                // order.
                item_grand_total1 = subtotal+total_additional_charge ;

                item_subtotal.setText(String.valueOf(item_sale_value));

                if(tax_calculation1==0){

                    tax_value_linear.setVisibility(View.GONE);
                    cgst_linear.setVisibility(View.GONE);
                    sgst_linear.setVisibility(View.GONE);
                    total_tax_linear.setVisibility(View.GONE);

                }else{

                    tax_value_linear.setVisibility(View.VISIBLE);
                    cgst_linear.setVisibility(View.VISIBLE);
                    sgst_linear.setVisibility(View.VISIBLE);
                    total_tax_linear.setVisibility(View.VISIBLE);
                    item_tax_value.setText(item_list.get(0).getTaxName());
                    item_total_tax_value.setText(String.valueOf(tax_calculation1));
                    item_cgst_tax_value.setText(String.valueOf(tax_calculation1 / 2));
                    item_sgst_tax_value.setText(String.valueOf(tax_calculation1 / 2));

                }

                item_grand_total.setText(String.valueOf(item_grand_total1));

                total_savings.setVisibility(View.VISIBLE);
                // Shows the discount with the outlet's currency symbol; the next showAllTotals
                // call hides this line again.
                total_savings.setText("Your total savings -"+ Outlet.currency_symbol +String.valueOf(discounted_value));

            }else{

                item_subtotal_value = 0.0f;
                item_total_tax_value1 = 0.0f;
                item_grand_total1 = 0;
                item_sale_value =0;

                item_subtotal.setText("0");
                item_tax_value.setText("");
                item_total_tax_value.setText("0");
                item_cgst_tax_value.setText("0");
                item_sgst_tax_value.setText("0");

                item_grand_total.setText("0");
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a finalOrder from the cart, the totals fields, the promo fields and the stored user
     * details, then sends it as JSON. RazorPay orders go on to startPayment with the gateway
     * order; other orders show the success dialog directly.
     */
    private void placeOrder() {

        // Charges are rebuilt from the Outlet list for the chosen type, so the server gets title,
        // value and per-or-fixed type for each one.
        ArrayList<OrderCharges> orderCharges = getOrderCharges(selected_order_type);

        List<StoreMenuItem> item_list = databaseRepository.getCartAllItem();

        try {

            // Recomputes each row's totals and group id before sending; a parse failure stops the
            // loop, and later rows keep their stored values.
            for (StoreMenuItem itemMenu : item_list) {

                int qty = itemMenu.getQty();

                itemMenu.setTotal(qty * itemMenu.getSalePrice());
                itemMenu.setTotal_with_tax(qty*itemMenu.getItemsubTotal());
                itemMenu.setQuantity(qty);
                itemMenu.setProduct_group_id(Integer.parseInt(itemMenu.getProductGroup()));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog is dismissed in every response and error path below.
        final ProgressDialog progressDialog = new ProgressDialog(CartActivity.this);
        progressDialog.setMessage("Placing order...");
        progressDialog.show();

        SharedPref.init(CartActivity.this);

        final finalOrder finalOrder_cart = new finalOrder();
        finalOrder_cart.setReason("");
        finalOrder_cart.setStoreId(Outlet.store_id);
        finalOrder_cart.setCustName(SharedPref.read("name",""));
        finalOrder_cart.setPhone(SharedPref.read("phone",""));
        finalOrder_cart.setEmail(SharedPref.read("email",""));
        finalOrder_cart.setLine1(SharedPref.read("address_line1",""));
        finalOrder_cart.setLine2(SharedPref.read("address_line2",""));
        finalOrder_cart.setOrder_charges(orderCharges);
        finalOrder_cart.setOrderLevelDiscount(discounted_value);
        finalOrder_cart.setDeliveryType(selected_order_type);
        finalOrder_cart.setInstructions(order_instructions.getText().toString());
        // Quantity here is the number of cart rows, not the sum of item quantities.
        finalOrder_cart.setQuantity(databaseRepository.getCartAllItem().size());
        finalOrder_cart.setOrderLevelTotalCharges(total_additional_charge);
        finalOrder_cart.setOrderLevelTotalTaxes(item_total_tax_value1);
        finalOrder_cart.setOrderState("placed");
        finalOrder_cart.setOrderSubtotal(item_subtotal_value);
        finalOrder_cart.setOrderTotal(item_grand_total1);
        // Order time is taken from the device at the moment of sending.
        finalOrder_cart.setOrderDateTime(new MyUtility().getMyDate() + " " + new MyUtility().getMyTime());
        finalOrder_cart.setTable_no(table_room_no.getText().toString());
        finalOrder_cart.setRoom_no(table_room_no.getText().toString());
        finalOrder_cart.setCurrency(Outlet.currency_code);

        // Gateway codes: "RazorPay" → 1, "COD" → 3, anything else such as cash → 0.
        if(selected_order_payment.equals("RazorPay")) {
            finalOrder_cart.setPaygateway_type(1);
        }else if(selected_order_payment.equals("COD")){
            finalOrder_cart.setPaygateway_type(3);
        }else {
            finalOrder_cart.setPaygateway_type(0);
        }

        // Pre-orders send type 1 and a "date time" string, for example "yyyy-MM-dd 10:30:00";
        // immediate orders send type 0 and an empty string.
        if (isPreOrder == 1) {
            finalOrder_cart.setDigi_order_type(1);
            finalOrder_cart.setOrder_later_datetime(selected_date+" "+selected_time);
        } else {
            finalOrder_cart.setDigi_order_type(0);
            finalOrder_cart.setOrder_later_datetime("");
        }
        // All promo fields go out as they are; with no promo, the code is "", the discount 0 and
        // the type 0.
        finalOrder_cart.setCoupon(coupan_code);
        finalOrder_cart.setCouponDisounttotal(discounted_value);
        finalOrder_cart.setCouponDisount(String.valueOf(amount));
        finalOrder_cart.setCouponDisounttype(per_fixed);
        finalOrder_cart.setCode_id(code_id);

        finalOrder_cart.setOrder_items(databaseRepository.getCartAllItem());

        // Location uses the stored keys "lat" and "lang", with "0" when none was saved.
        finalOrder_cart.setCust_lat(SharedPref.read("lat","0"));
        finalOrder_cart.setCust_lng(SharedPref.read("lang","0"));

        // A single payment entry carries the whole grand total under the chosen payment label.
        java.util.ArrayList<OrderPayments> list = new java.util.ArrayList<>();
        OrderPayments op = new OrderPayments();
        op.setPayment_option(selected_order_payment);
        op.setAmount(item_grand_total1);
        op.setStore_id(Outlet.store_id);
        list.add(op);
        finalOrder_cart.setOrder_payments(list);
        finalOrder_cart.setApp_source("rapidfresh_mobile");

        JSONObject jsonObject = null;
        String json;

        try {

            // excludeFieldsWithoutExposeAnnotation limits the body to the finalOrder fields marked
            // @Expose.
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .setPrettyPrinting()
                    .create();

            json = gson.toJson(finalOrder_cart);
            jsonObject = new JSONObject(json);

        } catch (Exception e) {
            e.printStackTrace();
        }

        AndroidNetworking.post("https://menu-api.example/menu/api/order")
                .addJSONObjectBody(jsonObject)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        String statusCode;

                        try {
                            progressDialog.dismiss();
                            statusCode = response.getString("status");
                            // Status "200" accepts the order; the RazorPay branch then needs the
                            // server's pay_gateway object to open Checkout.
                            if (statusCode.equals("200")) {

                                // For RazorPay, the cart is left in place here and only cleared in
                                // onPaymentSuccess, so a failed payment keeps the items.
                                if (selected_order_payment.equals("RazorPay")) {

                                    digi_orderid = response.getString("digi_orderid");

                                    JSONObject jsonObject1 = response.getJSONObject("pay_gateway");
                                    String razorpay_orderId = jsonObject1.getString("id");
                                    // The amount is read as a double and passed as its string
                                    // form, for example "24500.0".
                                    String razorpay_amount = String.valueOf(jsonObject1.getDouble("amount"));
                                    String razorpay_currency = jsonObject1.getString("currency");
                                    String contact = SharedPref.read("phone","");

                                    startPayment(razorpay_orderId, razorpay_amount, razorpay_currency,contact);
                                } else {
                                    // For non-gateway orders, the saved order type is reset and
                                    // the menu counts are zeroed at once; the cart and the
                                    // database rows are cleared only after OK.
                                    SharedPref.write("selected_ordertype","0");
                                    String orderid = response.getString("digi_orderid");

                                    List<StoreMenuItem> list = FastItemsMenuLoad.getItemMenuList();
                                    if(list.size()!=0){
                                        for (StoreMenuItem smi : list) {
                                            smi.setQty(0);

                                        }
                                    }
                                    new AlertDialog.Builder(CartActivity.this, R.style.AlertDialogCustom)
                                            .setIcon(R.drawable.ic_done)
                                            .setTitle("Success")
                                            .setMessage("Your order placed successfully order id - "+orderid)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                    Cart.clearList();
                                                    appDatabase.storedMenuItemModelDao().deleteItem();
                                                    isPreOrder=0;

                                                    try {
                                                        EventBus.getDefault().removeAllStickyEvents();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    startActivity(new Intent(CartActivity.this, MainActivity.class));

                                                }
                                            })
                                            .show();
                                }

                            } else {
                                if (statusCode.toString().equals("303")) {
                                }
                                // Any status other than "200" shows the server's "msg" text to the
                                // user.
                                MDToast.makeText(CartActivity.this, response.getString("msg")).show();
                            }
                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        error.printStackTrace();
                        MDToast.makeText(CartActivity.this, "Server Error...").show();
                    }
                });
    }


    /**
     * Converts the Outlet charge list for the given order type into OrderCharges carrying the
     * store id. An unknown type gives an empty list, and a null list for the type is caught and
     * gives an empty or partial list.
     */
    private ArrayList<OrderCharges> getOrderCharges(String order_type) {

        ArrayList<OrderCharges> order_charges = new ArrayList<>();

        try {

            if (order_type.equals("pickup")) {
                ArrayList<AdditionalCharges> qb_additional_charge_arraylist = Outlet.pickup_additional_charge_list;
                for (AdditionalCharges opt : qb_additional_charge_arraylist) {

                    final OrderCharges orderCharges = new OrderCharges();
                    orderCharges.setTitle(opt.getTitle());
                    orderCharges.setValue(opt.getAmount());
                    orderCharges.setPerOrFixed(opt.getPer_or_fixed());
                    orderCharges.setStore_id(Outlet.store_id);
                    order_charges.add(orderCharges);

                }
            } else if (order_type.equals("delivery")) {
                ArrayList<AdditionalCharges> qb_additional_charge_arraylist = Outlet.delivery_additional_charge_list;
                for (AdditionalCharges opt : qb_additional_charge_arraylist) {

                    final OrderCharges orderCharges = new OrderCharges();
                    orderCharges.setTitle(opt.getTitle());
                    orderCharges.setValue(opt.getAmount());
                    orderCharges.setPerOrFixed(opt.getPer_or_fixed());
                    orderCharges.setStore_id(Outlet.store_id);
                    order_charges.add(orderCharges);

                }
            } else if (order_type.equals("dinein")) {
                ArrayList<AdditionalCharges> qb_additional_charge_arraylist = Outlet.dine_in_additional_charge_list;
                for (AdditionalCharges opt : qb_additional_charge_arraylist) {

                    final OrderCharges orderCharges = new OrderCharges();
                    orderCharges.setTitle(opt.getTitle());
                    orderCharges.setValue(opt.getAmount());
                    orderCharges.setPerOrFixed(opt.getPer_or_fixed());
                    orderCharges.setStore_id(Outlet.store_id);
                    order_charges.add(orderCharges);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return order_charges;

    }


    /**
     * Opens Razorpay Checkout for the server-created order, with the key from showPaymentMode; the
     * result arrives in onPaymentSuccess or onPaymentError.
     */
    public void startPayment(String razorpay_orderId, String razorpay_amount, String razorpay_currency, String contact) {

        Checkout razor_pay_Checkout = new Checkout();
        razor_pay_Checkout.setKeyID(razorpay_id);

        try {

            /**
             * Pass your payment options to the Razorpay Checkout as a JSONObject
             */
            JSONObject options = new JSONObject();


            options.put("name", "Demo Store"); //your business name
            options.put("description", "."); // order details
            options.put("image", "https://images.example/store-logo/logo.jpeg");
            // The gateway order id ties this payment to the order the server already created.
            options.put("order_id", razorpay_orderId);
            options.put("theme.color", "#3399cc");
            options.put("currency", razorpay_currency);
            options.put("amount", razorpay_amount);
            options.put("prefill.email", "shop@mail.example");
            options.put("prefill.contact", contact);

            razor_pay_Checkout.open(CartActivity.this, options);

        } catch (Exception e) {
            Log.e(TAG, "Error in starting Razorpay Checkout", e);
        }
    }


    /**
     * Sends the code with the pre-tax sale total to the promo endpoint. Status "200" stores the
     * promo fields and recomputes totals with the discount, "204" shows the server message, and
     * other statuses just close the progress dialog.
     */
    private void applyPromoCode(final String promocode){

        final ProgressDialog progressDialog = new ProgressDialog(CartActivity.this);

        try {

            progressDialog.setMessage("Applying promocode....");
            progressDialog.show();
            JSONObject jsonObjectReturn = new JSONObject();

            try {
                jsonObjectReturn.put("store_id", Outlet.store_id);
                jsonObjectReturn.put("coupon",promocode);
                // The order amount sent is item_sale_value, the sum of sale prices without tax.
                jsonObjectReturn.put("order_amt",  String.valueOf(item_sale_value));
                jsonObjectReturn.put("cust_phone",  SharedPref.read("phone",""));
                jsonObjectReturn.put("cust_type",  "0");


            } catch (JSONException e) {
                e.printStackTrace();
                MDToast.makeText(CartActivity.this, "Json Parse Exception").show();
            }

            AndroidNetworking.post("https://www.menu-api.example/menu/api/applypromo")
                    .addJSONObjectBody(jsonObjectReturn)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            String status = null;
                            try {
                                status = response.getString("status");
                                progressDialog.dismiss();
                                if (status.equals("200")) {

                                    JSONObject jsonObject = response.getJSONObject("msg");
                                    code_id = jsonObject.getInt("code_id");
                                    coupan_code = jsonObject.getString("coupan_code");
                                    per_fixed = jsonObject.getInt("per_fixed");
                                    // The fields are set before showAllTotalPromoCode, so
                                    // placeOrder later sends the same code, id, type and amount.
                                    amount =(float)jsonObject.getDouble("amount");

                                    showAllTotalPromoCode(amount,per_fixed);



                                } else if (status.equals("204")) {

                                   MDToast.makeText(CartActivity.this,response.getString("msg")).show();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            error.printStackTrace();
                            progressDialog.dismiss();
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }


    /**
     * Opens a date picker limited to today up to order_later_days_limit − 1 days ahead. The pick
     * is written as "yyyy-MM-dd" into the field and into selected_date.
     */
    private void getFromDates() {

        try {
            Calendar c = Calendar.getInstance();
            int currentYear = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH);
            int currentDay = c.get(Calendar.DAY_OF_MONTH);

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(CartActivity.this,R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {

                            day = dayOfMonth;
                            custyear = year;
                            // DatePicker months start at 0, hence the +1; for example, monthOfYear
                            // 2 becomes month 3.
                            month = monthOfYear + 1;


                            // set day of month , month and year value in the edit text
                            String day_local = String.valueOf(day);
                            String month_local = String.valueOf(month);
                            String year_local = String.valueOf(custyear);

                            // Single digits get a leading zero, so month 3 and day 5 become "03"
                            // and "05".
                            if (String.valueOf(month).length() <= 1) {
                                month_local = "0" + String.valueOf(month);
                            }

                            if (String.valueOf(day).length() <= 1) {
                                day_local = "0" + String.valueOf(day);
                            }

                            fromdate = year_local + "-" + month_local + "-" + day_local;

                            select_date.setText(fromdate);
                            selected_date = fromdate;

                        }
                    }, currentYear, currentMonth, currentDay);

            // Setting the minimum one second in the past lets today itself be picked.
            long now = System.currentTimeMillis() - 1000;
            long mindateinMillis = now;
            datePickerDialog.getDatePicker().setMinDate(mindateinMillis);

            // 864 × 100000 ms is one day (86,400,000 ms). For example, a limit of 3 days gives 2 ×
            // 86,400,000 = 172,800,000 ms, so the last allowed date is two days ahead.
            int order_later_days_limit = Outlet.order_later_days_limit-1;
            int value = (864*order_later_days_limit)  ;
            long one_day = value*100000L;


            long maxdate =  now  + (one_day);  //In milliseconds

            datePickerDialog.getDatePicker().setMaxDate(maxdate);

            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parallel lists for the spinner: time_slots holds the shown "hh:mm a" texts and
     * time_slot_list maps each one to its "HH:mm:00" value.
     */
    ArrayList<TimeSlot> time_slot_list;
    ArrayList<String> time_slots;
    ArrayAdapter<String> time_slotAdapter;

    /**
     * Builds 30-minute pickup slots from the outlet's opening time up to, but not including, its
     * closing time on todays_date. It then binds them to the spinner and keeps selected_time in
     * step with the chosen slot.
     */
    private void makeTimeSlot() {


        String todays_date = Outlet.todays_date;
        String start_time_getFormated = Outlet.day_start_time;
        // Opening and closing times arrive as "HH:mm:ss" and are turned into "hh:mm a" so they fit
        // the combined parse pattern below.
        String formated_time_start = getFormatedDateTime(start_time_getFormated, "HH:mm:ss", "hh:mm a");
        String end_time_getFormated = Outlet.todays_date;
        String end_date = Outlet.day_close_time;
        String formated_time_end = getFormatedDateTime(end_date, "HH:mm:ss", "hh:mm a");

        Date date1 = null;
        Date date2 = null;
        // Both ends use the same day, so a closing time after midnight would produce no slots.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a");

        try {
            date1 = sdf.parse(todays_date + " " + formated_time_start);
            date2 = sdf.parse(end_time_getFormated + " " + formated_time_end);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        System.out.println("Date Start: " + date1);
        System.out.println("Date End: " + date2);

        // For example, opening at 09:00:00 and closing at 11:00:00 gives 09:00 AM, 09:30 AM, 10:00
        // AM and 10:30 AM.
        long ms = date1.getTime();


        time_slot_list = new ArrayList<>();
        time_slots = new ArrayList<>();

        // One slot every 30 minutes between opening and closing time
        while (ms < date2.getTime()) {



            TimeSlot timeSlot=new TimeSlot();
            Date date=new Date(ms);
            System.out.println("Hour  --->" +date);
            // Values below 10 get a leading zero, for example 9 becomes "09" and 0 becomes "00".
            String hour = (date.getHours() >= 10  && date.getHours()!=0 ? String.valueOf(date.getHours()) : "0"+date.getHours());
            String minute = (date.getMinutes() >= 10  && date.getMinutes()!=0 ? String.valueOf(date.getMinutes()) : "0"+date.getMinutes());
            String seconds = (date.getSeconds() >= 10  && date.getSeconds()!=0 ? String.valueOf(date.getSeconds()) : "0"+date.getSeconds());
            System.out.println("Hour Slot --->" + hour+":"+minute+":"+date.getSeconds());
            String getFormated1 = getFormatedDateTime(hour+":"+minute+":00", "HH:mm:ss", "hh:mm a");

            System.out.println("Hour Slot1 --->" + getFormated1);

            // Seconds are always written as "00", so the stored value is hour and minute only.
            timeSlot.setActual_time(hour+":"+minute+":00");
            timeSlot.setDisplay_time(getFormated1);
            time_slot_list.add(timeSlot);
            time_slots.add(getFormated1);

            // Steps 30 minutes in milliseconds (1,800,000 ms).
            ms += 30 * 60 * 1000;

        }

        time_slotAdapter = new ArrayAdapter<String>(CartActivity.this, android.R.layout.simple_dropdown_item_1line, time_slots);
        spinner_select_time.setAdapter(time_slotAdapter);

        // Finds the slot by its display text and stores its "HH:mm:00" value; with no selection,
        // the default "00:00:00" stays.
        spinner_select_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String display_time = time_slots.get(position);
                for (TimeSlot timeSlot : time_slot_list) {
                    if (timeSlot.getDisplay_time().equals(display_time)) {
                        selected_time = timeSlot.getActual_time();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Reformats a date string from one pattern to another; returns the input unchanged if it cannot be parsed.
     */
    public String getFormatedDateTime(String dateStr, String strReadFormat, String strWriteFormat) {
        // For example, "14:30:00" read as "HH:mm:ss" and written as "hh:mm a" becomes "02:30 PM"
        // in an English locale.
        String formattedDate = dateStr;

        DateFormat readFormat = new SimpleDateFormat(strReadFormat, Locale.getDefault());
        DateFormat writeFormat = new SimpleDateFormat(strWriteFormat, Locale.getDefault());

        Date date = null;

        try {
            date = readFormat.parse(dateStr);
        } catch (ParseException e) {
        }

        if (date != null) {
            formattedDate = writeFormat.format(date);
        }
        return formattedDate;
    }

    /**
     * Finishes this screen through the default back handling, clears sticky events and opens
     * MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            EventBus.getDefault().removeAllStickyEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(CartActivity.this, MainActivity.class));
    }

    /**
     * Any String event refreshes the address label from SharedPref "address_line1"; the event text
     * itself is ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event){

        try {
            your_address.setText(SharedPref.read("address_line1", ""));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //Register and Unregister
    @Override
    public void onStart() {
        // Registration lasts only while the activity is started, so address events sent while it
        // is stopped are not delivered.
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Pairs with onStart, so the bus no longer holds this activity once it is stopped.
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Great-circle distance in meters (spherical law of cosines)
    private  double meterDistanceBetweenPoints(float lat_a, float lng_a, float lat_b, float lng_b) {
        // Degrees per radian, used to turn the degree inputs into radians.
        float pk = 57.29578f;

        double a1 = lat_a / pk;
        double a2 = lng_a / pk;
        double b1 = lat_b / pk;
        double b2 = lng_b / pk;

        // The three terms add up to cos(lat_a)·cos(lat_b)·cos(Δlng) + sin(lat_a)·sin(lat_b), the
        // central angle's cosine in the spherical law of cosines.
        double t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
        double t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
        double t3 = Math.sin(a1) * Math.sin(b1);
        double tt = Math.acos(t1 + t2 + t3);

        // The angle is multiplied by 6,366,000, a sphere radius in meters, to give the distance in
        // meters.
        return 6366000 * tt;
    }

    /**
     * Allows a delivery order only if the saved customer location lies inside the outlet's
     * delivery radius; otherwise it shows a message and does not place the order.
     */
    private void checkForDelivery() {

        SharedPref.init(CartActivity.this);
        // The radius is read as kilometres and compared with the distance divided by 1000.
        Double store_radius = Double.parseDouble(Outlet.delivery_within_limit);
        String saved_lat = SharedPref.read("lat","0");
        String saved_lng = SharedPref.read("lang","0");

        // Only the latitude is checked. The value "0" means no location was saved, and the user is
        // asked to select an address.
        if(!saved_lat.equals("0")){

            double distance = meterDistanceBetweenPoints(Float.parseFloat(Outlet.geo_latitude),Float.parseFloat( Outlet.geo_longitude),Float.parseFloat( saved_lat) ,Float.parseFloat( saved_lng));

            // For example, 2,500 m becomes 2.5 km; a radius of 5 allows the order, while a radius
            // of 2 shows "Location is not servicable".
            double dis = distance/1000;
            if (store_radius>dis){
                placeOrder();

            } else {
                MDToast.makeText(CartActivity.this,"Sorry . Location is not servicable").show();
            }

        }else {
            MDToast.makeText(CartActivity.this,"Select address").show();
        }

    }

}
