/*
 * Shows one menu item with its prices, discount, stock and recommended labels, and lets the user
 * put it in a local cart database, change its count, toggle a wishlist flag and share it. Items
 * whose option group reference is empty go straight to the cart through the add button and the
 * plus and minus controls, and each of these updates Cart and the stored row. Other items first
 * POST their ids to an option-group service. The reply is built into a dialog of radio groups and
 * add-on buttons, and a priced row is inserted on Done. The dialog handlers share
 * option_groupsList, where each group keeps its selected set, and radioBtnCheckedTrack, which is
 * indexed by add-on button id. menuItem is assigned in onCreateOptionsMenu, and every badge
 * refresh uses it.
 */
package com.melnolio.freshbasket;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.melnolio.freshbasket.common.pojo.Cart;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.pojo.StoreMenuItem;
import com.melnolio.freshbasket.common.pojo.tmpos_option_groups;
import com.melnolio.freshbasket.common.pojo.tmpos_options;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.fragments.BottomSheetDialogLogin;
import com.melnolio.freshbasket.helper.Converter;
import com.melnolio.freshbasket.interfaces.AddorRemoveCallbacks;
import com.melnolio.freshbasket.room.db.AppDatabase;
import com.melnolio.freshbasket.room.repository.DatabaseRepository;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the AddorRemoveCallbacks messages, the activity is itself the click listener for add-on
 * buttons and the checked-change listener for option radio groups, so both dialog handlers work on
 * this instance's fields.
 */
public class ProductViewActivity extends AppCompatActivity implements AddorRemoveCallbacks, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The item on screen, read from the "model" extra. The cart handlers change its qty, and the
     * option dialog rewrites its sale price, tax, subtotal and option title, so those values stay
     * on it for later taps while the activity lives.
     */
    StoreMenuItem product;
    TextView title, description, currency,price,discount,product_more_price,tv_recommended,tv_Stock;
    ImageView imageView,product_fav;
    ProgressBar progressBar;
    LinearLayout share,addToCart;
    RelativeLayout quantityLL,parent;
    public TextView quantity,inc,dec;
    String categoryName;
    DatabaseRepository databaseRepository;
    AppDatabase appDatabase;
    /**
     * Cart action in the toolbar menu. It is null until onCreateOptionsMenu runs, and each badge
     * refresh calls setIcon on it.
     */
    MenuItem menuItem;
    /**
     * Groups shown in the open option dialog, copied in openOptionGroupDialog. onClick and
     * onCheckedChanged record picks into each group's selected set, and Done reads them back from
     * there rather than from the views.
     */
    ArrayList<tmpos_option_groups> option_groupsList;
    boolean option_group_is_open = false;
    /**
     * Holds one "0" or "1" per add-on button, indexed by that button's id, recording whether
     * onClick last selected it. A RadioButton's checked state can't tell a second tap from a
     * first, so this list decides.
     */
    ArrayList<String> radioBtnCheckedTrack;
    Dialog dialog;
    private static String TAG = "CartActivity";
    /**
     * Static, so every instance of this activity shares the count. callClick changes it, but the
     * badge is drawn from the database row count instead.
     */
    private static int cart_count;
    TextView attribute;
    ArrayList<tmpos_options> selected_option_list;




    /**
     * The intent must carry a StoreMenuItem under "model". getSerializableExtra returns null when
     * it is absent, and changeActionBarTitle and findView both dereference product, so the intent
     * is read before either runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_view);
        appDatabase= AppDatabase.getAppDatabase(this);
        databaseRepository=new DatabaseRepository(this);

        Intent yourIntent = getIntent();
        product=(StoreMenuItem) yourIntent.getSerializableExtra("model");
        categoryName=yourIntent.getStringExtra("category");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        // changeActionBarTitle sets the display options to DISPLAY_SHOW_CUSTOM alone, which clears
        // the home flags. The two calls below therefore must come after it, or the up arrow would
        // not show.
        changeActionBarTitle(getSupportActionBar());

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        findView();
        // This needs menuItem, which onCreateOptionsMenu assigns. Any exception here is printed
        // and onCreate continues, and onCreateOptionsMenu draws the same badge from the cart row
        // count.
        try {
            SharedPref.init(this);
            menuItem.setIcon(Converter.convertLayoutToImage(ProductViewActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Binds the views, fills them from product and any stored cart row, and wires the share, cart,
     * quantity and wishlist controls.
     */
    private void findView(){

        parent = findViewById(R.id.parent);
        title = findViewById(R.id.apv_title);
        description = findViewById(R.id.apv_description);
        currency = findViewById(R.id.apv_currency);
        price = findViewById(R.id.apv_price);
        product_more_price = findViewById(R.id.product_more_price);
        attribute = findViewById(R.id.apv_attribute);
        discount = findViewById(R.id.apv_discount);
        imageView = findViewById(R.id.apv_image);
        progressBar = findViewById(R.id.progressbar);
        addToCart = findViewById(R.id.add_to_cart_ll);
        share = findViewById(R.id.apv_share);
        quantityLL = findViewById(R.id.quantity_rl);
        quantity = findViewById(R.id.quantity);
        inc = findViewById(R.id.quantity_plus);
        dec = findViewById(R.id.quantity_minus);
        product_fav = findViewById(R.id.product_fav);
        tv_recommended = findViewById(R.id.tv_recommended);
        tv_Stock = findViewById(R.id.tv_Stock);

        title.setText(product.getTitle());
        description.setText(product.getDescription());

        // A positive discounted price shows the list price struck through beside it. For example,
        // price 120 and discounted 99 show 99 with 120 crossed out. Otherwise the sale price is
        // shown, and the struck line is INVISIBLE, so it keeps its space in the layout.
        if(product.getDiscounted_price() > 0){
            product_more_price.setVisibility(View.VISIBLE);
            product_more_price.setText(Outlet.currency_symbol + " " + String.valueOf(product.getPrice()));
            product_more_price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText(Outlet.currency_symbol + " " + String.valueOf(product.getDiscounted_price()));

        }else {
            product_more_price.setVisibility(View.INVISIBLE);
            price.setText(Outlet.currency_symbol + " " + String.valueOf(product.getSalePrice()));
        }

        currency.setText(Outlet.currency_symbol);
        // Starts from the product's quantity field. A stored cart row below replaces this text
        // with the row's qty.
        quantity.setText(product.getQuantity() + "");


        // A recommended value of 0 hides the label, and any other value shows it. A current stock
        // of exactly 0 shows the out-of-stock label.
        if (product.getRecommended() == 0){
            tv_recommended.setVisibility(View.GONE);
        }else{
            tv_recommended.setVisibility(View.VISIBLE);
            tv_recommended.setText("Recommended");
        }
        if (product.getCurrentStock() == 0){
            tv_Stock.setVisibility(View.VISIBLE);
            tv_Stock.setText("Out OF Stock");
        }else{
            tv_Stock.setVisibility(View.GONE);
        }

        // Looks up the cart row for this item id. When one exists, the stepper replaces the add
        // button, its count comes from the row, and product takes the row's wishlist flag, which
        // picks the icon: ic_favorite for 0, ic_lover for anything else. With no row, ic_favorite
        // is used.
        StoreMenuItem item = databaseRepository.getcheckProduct(product.getItemId());
        if(item != null){
            int previous_count = item.getQty();
            item.setQty(previous_count);
            quantityLL.setVisibility(View.VISIBLE);
            addToCart.setVisibility(View.GONE);
            quantity.setText(previous_count + "");
            product.setWishlistItem(item.getWishlistItem());
            if(item.getWishlistItem() == 0){
                product_fav.setBackground(getResources().getDrawable(R.drawable.ic_favorite));
            }
            else
                {
                    product_fav.setBackground(getResources().getDrawable(R.drawable.ic_lover));
                }
            }

        else{
            product_fav.setBackground(getResources().getDrawable(R.drawable.ic_favorite));
        }

        // The progress bar is hidden only in onSuccess. On a load error Picasso shows no_image and
        // the message is logged.
        Picasso.get()
                .load(product.getImage())
                .error(R.drawable.no_image)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.d("Error : ", e.getMessage());
                    }
                });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text carries getSalePrice, not the discounted price shown on screen.
                // The intent is started directly with type text/plain and no chooser.
                String shareBody = product.getImage() + "\n" + product.getTitle()  + "\n" + product.getDescription() + "\n-" + Outlet.currency_symbol  + product.getSalePrice();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                ProductViewActivity.this.startActivity(sharingIntent);
            }
        });

        addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The qty is raised before any check, so every tap raises it, including taps later
                // refused for stock or for disabled ordering.
                int currentQuantity = product.getQty();
                currentQuantity++;
                product.setQty(currentQuantity);

                // An empty option group reference means the item has no options and goes straight
                // to the cart. Any other value goes through the option service and dialog.
                if (product.getOptionGroupRefId().equals(""))
                {
                    if (product.getCurrentStock() == 0){

                        MDToast.makeText(ProductViewActivity.this, "Item is out of stock").show();

                    }else if (Outlet.digital_ordering == 1){
                        // Resets qty to 1, discarding the increment above, so a first add puts one
                        // unit in Cart and in a new row.
                        product.setQty(1);

                        Cart.addToCart(product);
                        quantity.setText(String.valueOf(product.getQty()));
                        quantityLL.setVisibility(View.VISIBLE);
                        addToCart.setVisibility(View.GONE);

                        int get_item_id=product.getItemId();
                        StoreMenuItem item=databaseRepository.getcheckProduct(get_item_id);
                        // An existing row is raised from its own stored qty, not from product, and
                        // its totals are recomputed as unit value times qty. For example, sale 50,
                        // subtotal 55 and qty 3 give total 150 and total_with_tax 165.
                        // getProductGroup must hold an integer string, or parseInt throws out of
                        // the click handler.
                        if(item!=null){

                            int get_previous_qty=item.getQty();
                            get_previous_qty++;
                            item.setQty(get_previous_qty);
                            item.setQty(get_previous_qty);

                            item.setQuantity(get_previous_qty);

                            item.setTotal(item.getSalePrice()*item.getQty());
                            item.setTotal_with_tax(item.getItemsubTotal()*item.getQty());

                            item.setProduct_group_id(Integer.parseInt(item.getProductGroup()));

                            databaseRepository.updateItemQty1(item.getId(),item.getQty(),item.getQuantity(),item.getTotal(),item.getTotal_with_tax(),item.getProduct_group_id());

                        }

                        else{
                            // A new row with a discounted price first takes that price as its sale
                            // price, so discounted 80 at qty 1 gives total 80. Because the row is
                            // product itself, product keeps that sale price afterwards.
                            if(product.getDiscounted_price() > 0){
                                int initial_count=product.getQty();
                                float discounted_price=product.getDiscounted_price();
                                product.setSalePrice(discounted_price);
                                product.setTotal(discounted_price*initial_count);
                                product.setTotal_with_tax(product.getItemsubTotal()*initial_count);
                                product.setQuantity(initial_count);
                                product.setProduct_group_id(Integer.parseInt(product.getProductGroup()));

                                databaseRepository.insertItem(product);
                            }else {
                                int initial_count=product.getQty();
                                product.setTotal(product.getSalePrice()*initial_count);
                                product.setTotal_with_tax(product.getItemsubTotal()*initial_count);
                                product.setQuantity(initial_count);
                                product.setProduct_group_id(Integer.parseInt(product.getProductGroup()));

                                databaseRepository.insertItem(product);
                            }

                        }


                        // The badge shows the number of cart rows, not the sum of their units.
                        menuItem.setIcon(Converter.convertLayoutToImage(ProductViewActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
                    }else {
                        MDToast.makeText(ProductViewActivity.this, "Ordering is disabled for this store").show();
                    }

                }
                else
                {
                    if (Outlet.digital_ordering == 1){

                        // The flag blocks a second request or dialog while one is pending. It is
                        // cleared by the dialog's close icon, by a valid Done and when the request
                        // fails.
                        if (!option_group_is_open){

                            if (product.getCurrentStock() == 0){

                                MDToast.makeText(ProductViewActivity.this, "Item is out of stock").show();

                            }else {

                                option_group_is_open = true;
                                getOptions(product);
                            }
                        }

                    }else {
                            MDToast.makeText(ProductViewActivity.this, "Ordering is disabled for this store").show();
                    }
                }
            }
        });

        inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new count comes from the displayed text, not from product.getQty(), so the
                // text must hold an integer or parseInt throws.
                int previous_count = Integer.parseInt(quantity.getText().toString());
                previous_count = Integer.parseInt(quantity.getText().toString());
                previous_count++;
                quantity.setText(previous_count+"");
                product.setQty(previous_count);
                Cart.addToCart(product);

                // A stored row is raised by one from its own qty, so the row and the display can
                // differ if they started apart. With no row, product is inserted with the
                // displayed count and matching totals.
                int product_id=product.getItemId();
                StoreMenuItem item=databaseRepository.getcheckProduct(product_id);

                if(item!=null){

                    int get_previous_qty=item.getQty();
                    get_previous_qty++;
                    item.setQty(get_previous_qty);
                    item.setQuantity(get_previous_qty);

                    item.setTotal(item.getSalePrice()*item.getQty());
                    item.setTotal_with_tax(item.getItemsubTotal()*item.getQty());


                    item.setProduct_group_id(Integer.parseInt(item.getProductGroup()));

                    databaseRepository.updateItemQty1(item.getId(),item.getQty(),item.getQuantity(),item.getTotal(),item.getTotal_with_tax(),item.getProduct_group_id());
                }

                else{

                    int initial_count=product.getQty();
                    product.setTotal(product.getSalePrice()*initial_count);
                    product.setTotal_with_tax(product.getItemsubTotal()*initial_count);
                    product.setQuantity(initial_count);
                    product.setProduct_group_id(Integer.parseInt(product.getProductGroup()));
                    databaseRepository.insertItem(product);

                }

            }
        });



        dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts from product's qty, not from the displayed text. Reaching 0 swaps the
                // stepper back for the add button and leaves the old number in the hidden text.
                int currentQuantity = product.getQty();
                currentQuantity--;

                if (currentQuantity == 0) {
                    quantityLL.setVisibility(View.GONE);
                    addToCart.setVisibility(View.VISIBLE);
                    product.setQty(currentQuantity);
                } else {
                    quantity.setText(String.valueOf(currentQuantity));
                    product.setQty(currentQuantity);
                }


                int get_item_id=product.getItemId();
                StoreMenuItem item=databaseRepository.getcheckProduct(get_item_id);
                // A row whose count falls to 0 is deleted by id. Otherwise its qty, quantity and
                // totals are rewritten as in the increment path; for example, qty 2 at sale price
                // 40 becomes qty 1 with total 40.
                if(item!=null){

                    int get_previous_qty=item.getQty();
                    get_previous_qty--;
                    if (get_previous_qty == 0){
                        quantityLL.setVisibility(View.GONE);
                        addToCart.setVisibility(View.VISIBLE);
                        product.setQty(get_previous_qty);
                        item.setQty(get_previous_qty);
                        databaseRepository.removeItem(item.getId());
                    }
                    else
                    {
                        quantity.setText(String.valueOf(get_previous_qty));
                        product.setQty(get_previous_qty);
                        item.setQty(get_previous_qty);
                        item.setQty(get_previous_qty);

                        item.setQuantity(get_previous_qty);

                        item.setTotal(item.getSalePrice()*item.getQty());
                        item.setTotal_with_tax(item.getItemsubTotal()*item.getQty());

                        item.setProduct_group_id(Integer.parseInt(item.getProductGroup()));

                        databaseRepository.updateItemQty1(item.getId(),item.getQty(),item.getQuantity(),item.getTotal(),item.getTotal_with_tax(),item.getProduct_group_id());
                    }

                }

                else{

                    // With no stored row, product is inserted with its lowered qty and totals to
                    // match.
                    int initial_count=product.getQty();
                    product.setTotal(product.getSalePrice()*initial_count);
                    product.setTotal_with_tax(product.getItemsubTotal()*initial_count);
                    product.setQuantity(initial_count);
                    product.setProduct_group_id(Integer.parseInt(product.getProductGroup()));
                    databaseRepository.insertItem(product);

                }

                // Cart is updated after the database. The badge is then redrawn from the remaining
                // row count.
                Cart.decreaseFromCart(product);
                menuItem.setIcon(Converter.convertLayoutToImage(ProductViewActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
            }
        });


        // The discount label is hidden only when the value is exactly 0.0, and any other value is
        // shown as its raw number. The attribute view shows the preparation time.
        if (product.getDiscount_item() == 0.0){
            discount.setVisibility(View.GONE);
        }else {
            discount.setVisibility(View.VISIBLE);
            discount.setText(product.getDiscount_item()+"");
        }
        attribute.setText(product.getPreparationTime() + "");


        // Toggles the wishlist flag on product and in the database, then swaps the heart icon to
        // match.
        product_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //for Favourite
                if(product.getWishlistItem()==0){
                    product.setWishlistItem(1);
                    // Which repository call runs depends on product's in-memory qty. Nonzero
                    // passes the item id, flag 1 and that qty to AddWishlist, and zero hands the
                    // whole product to insertWishItem. Removal mirrors this with RemoveAddWishlist
                    // or DeleteWishItem.
                    if (product.getQty() != 0){
                        databaseRepository.AddWishlist(product.getItemId(),1,product.getQty());

                    }else {
                        databaseRepository.insertWishItem(product);
                    }
                    product_fav.setBackground(getResources().getDrawable(R.drawable.ic_lover));
                }
                else{

                    product.setWishlistItem(0);
                    if (product.getQty() != 0){
                        databaseRepository.RemoveAddWishlist(product.getItemId(),0,product.getQty());

                    }else {
                        databaseRepository.DeleteWishItem(product.getItemId());
                    }
                    product_fav.setBackground(getResources().getDrawable(R.drawable.ic_favorite));
                }
            }
        });
    }

    /**
     * POSTs the menu id and item id as strings, together with the option group reference string,
     * to the option-group service. For a reply whose status is "200", it turns optionGroups into
     * tmpos_option_groups with their option lists and opens the dialog. The caller sets
     * option_group_is_open first, and the non-200, parse-failure and network-error paths each
     * clear it. A JSONException while building the body shows a toast, and the request is still
     * sent with whatever fields were put.
     */
    private void getOptions(StoreMenuItem product) {

        JSONObject jsonObject = new JSONObject();

        try
        {
            jsonObject.put("menu_id", String.valueOf(product.getTmposMenuId()));
            jsonObject.put("item_id", String.valueOf(product.getItemId()));
            jsonObject.put("option_group_ref_ids", product.getOptionGroupRefId());

        }

        catch (JSONException e)
        {
            e.printStackTrace();
            MDToast.makeText(ProductViewActivity.this, "Json Parse Exception").show();
        }

        AndroidNetworking.post("https://www.menu-service.example/menu/api/optiongroups")
                .addJSONObjectBody(jsonObject)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println(response.toString());
                        try {
                            // Any status other than "200" clears the flag without a message, so a
                            // later tap can retry.
                            if (response.getString("status").equals("200")) {
                                JSONArray optionGroups = response.getJSONArray("optionGroups");

                                ArrayList<tmpos_option_groups> list = new ArrayList<tmpos_option_groups>();
                                for (int i = 0; i < optionGroups.length(); i++) {

                                    tmpos_option_groups option_groups = new tmpos_option_groups();

                                    // getString, getInt and getJSONArray throw JSONException on a
                                    // missing key. The catch below then clears the flag, so one
                                    // malformed group or option cancels the whole dialog.
                                    JSONObject jsonOptionGroup = optionGroups.getJSONObject(i);

                                    option_groups.setId(jsonOptionGroup.getString("id"));
                                    option_groups.setTmpos_id(jsonOptionGroup.getString("tmpos_id"));
                                    option_groups.setStore_id(jsonOptionGroup.getString("store_id"));
                                    option_groups.setTitle(jsonOptionGroup.getString("title"));
                                    option_groups.setDescription(jsonOptionGroup.getString("description"));
                                    option_groups.setMin_selectable(jsonOptionGroup.getInt("min_selectable"));
                                    option_groups.setMax_selectable(jsonOptionGroup.getInt("max_selectable"));

                                    int is_addon = jsonOptionGroup.getInt("is_addon");
                                    option_groups.setIs_addon(is_addon);
                                    option_groups.setActive(jsonOptionGroup.getInt("active"));

                                    JSONArray options = jsonOptionGroup.getJSONArray("option_list");

                                    ArrayList<tmpos_options> options_list = new ArrayList<>();

                                    for (int j = 0; j < options.length(); j++) {

                                        JSONObject options1 = options.getJSONObject(j);

                                        tmpos_options tmpos_options = new tmpos_options();

                                        tmpos_options.setId(options1.getInt("id"));
                                        tmpos_options.setAvailable(options1.getInt("available"));
                                        tmpos_options.setOption_id(options1.getInt("option_id"));
                                        tmpos_options.setIs_active(options1.getInt("is_active"));
                                        tmpos_options.setOption_group_id(options1.getInt("option_group_id"));
                                        tmpos_options.setMin_selectable(options1.getInt("min_selectable"));
                                        tmpos_options.setMax_selectable(options1.getInt("max_selectable"));
                                        tmpos_options.setIs_addon(options1.getInt("is_addon"));
                                        tmpos_options.setItem_ref_id(options1.getInt("item_ref_id"));

                                        tmpos_options.setTitle(options1.getString("title"));
                                        tmpos_options.setDescription(options1.getString("description"));
                                        tmpos_options.setOption_group_title(options1.getString("option_group_title"));
                                        tmpos_options.setOpt_grp_ref_ids(options1.getString("opt_grp_ref_ids"));

                                        // Prices arrive as doubles and are narrowed to float by
                                        // parsing their decimal string.
                                        tmpos_options.setPrice(Float.parseFloat(String.valueOf(options1.getDouble("price"))));
                                        tmpos_options.setOption_sub_total(Float.parseFloat(String.valueOf(options1.getDouble("option_sub_total"))));
                                        tmpos_options.setOption_tax(Float.parseFloat(String.valueOf(options1.getDouble("option_tax"))));

                                        options_list.add(tmpos_options);

                                    }

                                    option_groups.setOptions_list(options_list);

                                    // radio groups go first, add-on groups after them
                                    if (is_addon == 1)
                                        list.add(option_groups);
                                    else
                                        list.add(0, option_groups);

                                }

                                // Because non add-on groups are inserted at index 0, index 0 holds
                                // a radio group whenever one exists. Inserting at the front also
                                // reverses the server order of the radio groups.
                                openOptionGroupDialog(list, product, ProductViewActivity.this);

                            } else {
                                option_group_is_open = false;
                            }
                        } catch (JSONException e) {
                            option_group_is_open = false;
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        option_group_is_open = false;
                        MDToast.makeText(ProductViewActivity.this, "Server Error...").show();
                    }
                });

    }

    /**
     * Builds and shows a dialog with one section per group: a RadioGroup for groups with is_addon
     * 0, and free-standing RadioButtons for add-on groups. Picks are kept in each group's selected
     * set by onCheckedChanged and onClick as the user taps. setCancelable(false) turns off back
     * and outside taps, so only the close icon or a valid Done closes the dialog.
     */
    private void openOptionGroupDialog(List<tmpos_option_groups> option_groupsList,
                                       StoreMenuItem selectedProduct,
                                       Context context) {

        // The field is replaced, not appended to, so the click handlers see only this dialog's
        // groups, in the order given: radio groups first.
        this.option_groupsList = new ArrayList<>();
        this.option_groupsList.addAll(option_groupsList);

        // Recreated for each dialog, so add-on ids restart at 0 and line up with the new buttons.
        radioBtnCheckedTrack = new ArrayList<>();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.option_group_layout);
        dialog.setCancelable(false);
        dialog.show();

        ImageView cancelIv = dialog.findViewById(R.id.close_upqtydialog_id1);
        LinearLayout parentLayout = dialog.findViewById(R.id.LinearLayoutContainer);
        Button done_qty_button = dialog.findViewById(R.id.done_qty_button_id);
        LinearLayout layoutVertical = null;

        // A running id across all add-on groups, used both as the button id and as its index in
        // radioBtnCheckedTrack. With add-on groups of 3 and 2 options, the ids are 0 to 2 and 3 to
        // 4, and the list ends with five entries.
        int id_counter2 = 0;
        for (int i = 0; i < this.option_groupsList.size(); i++)  //for loop selected option group  are thare
        {
            if (this.option_groupsList.get(i).getIs_addon() == 0)   //check Radio Button Addon status
            {
                layoutVertical = generateLinearLayoutVertical();
                TextView option_group_title = generateTextViewTitle(this.option_groupsList.get(i).getTitle());
                layoutVertical.addView(option_group_title);     //radio button option group title add

                // RadioGroup

                LinearLayout layoutVertical2 = generateLinearLayoutVertical1();
                RadioGroup rg = generateRadioGroup();

                rg.setOnCheckedChangeListener(this);
                // The group's index, so onCheckedChanged stores the pick in this group.
                rg.setTag(i);

                for (int k = 0; k < this.option_groupsList.get(i).getOptions_list().size(); k++)  //use option group list data for radio button option
                {

                    Random rand = new Random();
                    int n = rand.nextInt(900);
                    RadioButton rb = generateRadioButton();
                    rb.setTag(this.option_groupsList.get(i).getOptions_list().get(k));
                    // The id is the option's index within its group, and onCheckedChanged uses it
                    // to fetch the option. Ids repeat across groups, but each RadioGroup reports
                    // only its own buttons.
                    rb.setId(k);

                    rb.setTextColor(Color.BLACK);
                    rb.setText(this.option_groupsList.get(i).getOptions_list().get(k).getTitle() + "( " + Outlet.currency_symbol + this.option_groupsList.get(i).getOptions_list().get(k).getPrice() + " )");
                    rg.addView(rb);
                }

                // The title container and the RadioGroup's container are added to the dialog as
                // two siblings, title first.
                parentLayout.addView(layoutVertical);     //// radio button appned parent layout
                layoutVertical2.addView(rg);
                parentLayout.addView(layoutVertical2);                    // RadioGroup add

            } else  //check CheckBox Button  Addon status
            {

                layoutVertical = generateLinearLayoutVertical();
                TextView option_group_title = generateTextViewTitle(this.option_groupsList.get(i).getTitle());
                layoutVertical.addView(option_group_title);
                LinearLayout horizontalLayout = generateLinearLayoutVertical1();

                for (int k = 0; k < this.option_groupsList.get(i).getOptions_list().size(); k++)  //use for loop check box option group list
                {
                    Random rand = new Random();

                    // Each add-on button starts as "0" in the tracking list. These buttons belong
                    // to no RadioGroup, so checking one never unchecks another, and onClick sets
                    // every checked state.
                    radioBtnCheckedTrack.add("0");
                    RadioButton rb = generateRadioButton();
                    rb.setId(id_counter2);
                    rb.setOnClickListener(this);
                    rb.setTag(this.option_groupsList.get(i).getOptions_list().get(k));
                    rb.setTextColor(Color.BLACK);
                    rb.setText(this.option_groupsList.get(i).getOptions_list().get(k).getTitle() + "( " + Outlet.currency_symbol + this.option_groupsList.get(i).getOptions_list().get(k).getPrice() + " )");
                    horizontalLayout.addView(rb);

                    id_counter2++;
                }
                layoutVertical.addView(horizontalLayout);

                parentLayout.addView(layoutVertical);

            }
        }

        // Checks each group's pick count against min_selectable and max_selectable, then prices
        // the choice, writes it onto selectedProduct and inserts one new cart row at qty 1. No
        // existing row is looked up first, so each valid Done inserts a row.
        done_qty_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    selected_option_list = new ArrayList<>();
                    Set<tmpos_options> selected_set = new HashSet<tmpos_options>();
                    List<tmpos_options> radioButtonOptions = new ArrayList<>();
                    List<tmpos_options> checkboxOptions = new ArrayList<>();


                    boolean option_selection_valid = true;
                    for (int i = 0; i < option_groupsList.size(); i++) {

                        tmpos_option_groups option_group = option_groupsList.get(i);
                        Set<tmpos_options> set = option_group.getSelected_addon_set();

                        // Each selected option gets the fields a cart line needs before being
                        // sorted by its own is_addon flag. The group title becomes its group name,
                        // option_id its ref id, price its total, option_sub_total its total with
                        // tax, and item_ref_id its item id.
                        for (tmpos_options options : set) {
                            options.setOption_group_name(options.getOption_group_title());
                            options.setOption_group_ref_id(options.getOption_id());
                            options.setTax_value(options.getOption_tax());
                            options.setTotal(options.getPrice());
                            options.setTotal_with_tax(options.getOption_sub_total());

                            options.setItem_id(options.getItem_ref_id());

                            if (options.getIs_addon() == 0)
                                radioButtonOptions.add(options);
                            else
                                checkboxOptions.add(options);
                        }

                        // A count within both bounds is accepted. Fewer than min_selectable clears
                        // option_selection_valid and names the group in a toast, so a group with
                        // min 1 and no pick blocks the add. More than max_selectable shows a
                        // separate toast.
                        if (option_group.getMax_selectable() >= set.size()) {
                            if (option_group.getMin_selectable() <= set.size())
                                selected_set.addAll(set);
                            else {
                                option_selection_valid = false;
                                Toast.makeText(context, context.getString(R.string.select_atleast) + option_group.getMin_selectable() + context.getString(R.string.options_from) + option_group.getTitle() + context.getString(R.string.group), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.maximum_selection_not_allowed), Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (option_selection_valid) {

                        // Only the first radio option found is used for the title, price, tax and
                        // subtotal, so with several radio groups only the first group's pick
                        // counts. With no radio pick, the text is empty and the numbers are zero.
                        String radioOptionsStr = radioButtonOptions.size() != 0 ? radioButtonOptions.get(0).getTitle() : "";
                        float r_price = radioButtonOptions.size() != 0 ? radioButtonOptions.get(0).getPrice() : 0;
                        float r_tax = radioButtonOptions.size() != 0 ? radioButtonOptions.get(0).getOption_tax() : 0;
                        float r_total = radioButtonOptions.size() != 0 ? radioButtonOptions.get(0).getOption_sub_total() : 0;

                        String checkBoxOptionsStr = "";
                        float cb_price = 0;
                        float cb_tax = 0;
                        float cb_total = 0;
                        // Add-on titles are joined with leading commas, the first comma is
                        // dropped, and the result is wrapped in parentheses after the radio text:
                        // Large with Cheese and Olive gives Large(Cheese,Olive). The add-on order
                        // follows HashSet iteration, so it is not fixed.
                        if (checkboxOptions.size() != 0) {
                            for (tmpos_options options : checkboxOptions) {
                                checkBoxOptionsStr += ("," + options.getTitle());

                                cb_price += options.getPrice();
                                cb_tax += options.getOption_tax();
                                cb_total += options.getOption_sub_total();
                            }

                        }

                        if (!checkBoxOptionsStr.equals(""))
                            radioOptionsStr += ("(" + (checkBoxOptionsStr.startsWith(",") ? checkBoxOptionsStr.substring(1) : checkBoxOptionsStr) + ")");

                        float sale_price;
                        // A radio option priced 0 keeps the item's own price as loaded, while a
                        // priced one replaces it. Add-ons are always added on top. For example,
                        // base 200 with radio 0 and add-ons 20 and 30 gives 250; radio 180 with the
                        // same add-ons gives 230.
                        if (r_price == 0) {
                            sale_price = cb_price + selectedProduct.getPrice();
                        } else {
                            sale_price = cb_price + r_price;
                        }
                        // Tax is the sum of all picked option taxes, and the subtotal is sale
                        // price plus tax. With sale 250, radio tax 5 and add-on taxes 2 and 3, tax
                        // is 10 and the subtotal 260.
                        float tax_val = cb_tax + r_tax;
                        float sub_total = sale_price + tax_val;

                        // Without add-ons, the option title is only the radio text. With add-ons,
                        // the item title and a dash come first, as in Pizza-Large(Cheese,Olive).
                        // selectedProduct is the activity's product, so these values stay on it
                        // after the dialog closes.
                        String original_title = selectedProduct.getTitle();
                        selectedProduct.setOriginal_title(original_title);
                        if (checkboxOptions.size() == 0)
                            selectedProduct.setOption_title(radioOptionsStr);
                        else
                            selectedProduct.setOption_title(original_title + "-" + radioOptionsStr);
                        selectedProduct.setSalePrice(sale_price);
                        selectedProduct.setTaxValue(tax_val);
                        selectedProduct.setItemsubTotal(sub_total);
                        selectedProduct.setQty(1);

                        // Clearing the flag here lets the next add tap fetch options again.
                        dialog.dismiss();
                        option_group_is_open = false;
                        Cart.addToCart(selectedProduct);
                        // Totals for one unit equal the sale price and the subtotal.
                        // getProductGroup must hold an integer string. Any exception in this
                        // handler is caught and ignored by the empty catch below.
                        selectedProduct.setTotal(selectedProduct.getSalePrice());
                        selectedProduct.setTotal_with_tax(selectedProduct.getItemsubTotal());
                        selectedProduct.setQuantity(1);
                        selectedProduct.setProduct_group_id(Integer.parseInt(selectedProduct.getProductGroup()));
                        databaseRepository.insertItem(selectedProduct);
                        menuItem.setIcon(Converter.convertLayoutToImage(ProductViewActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
                    }
                } catch (Exception e) {
                }
            }
        });

        // Clears the flag so the next add tap fetches the groups again and builds a new dialog.
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option_group_is_open = false;
                dialog.dismiss();
            }
        });

    }

    /**
     * A full-size vertical container, centered horizontally, that holds a group's title. For
     * add-on groups it also holds the buttons' container.
     */
    private LinearLayout generateLinearLayoutVertical() {
        LinearLayout linearLayoutVertical = new LinearLayout(this);
        LinearLayout.LayoutParams llparams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutVertical.setOrientation(LinearLayout.VERTICAL);
        linearLayoutVertical.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayoutVertical.setLayoutParams(llparams1);
        return linearLayoutVertical;
    }

    /**
     * The same container aligned to the start, with a 10 pixel bottom margin. It holds either a
     * RadioGroup or a column of add-on buttons.
     */
    private LinearLayout generateLinearLayoutVertical1() {
        LinearLayout linearLayoutVertical = new LinearLayout(this);
        LinearLayout.LayoutParams llparams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llparams1.setMargins(0, 0, 0, 10);
        linearLayoutVertical.setOrientation(LinearLayout.VERTICAL);
        linearLayoutVertical.setGravity(Gravity.START);
        linearLayoutVertical.setLayoutParams(llparams1);
        return linearLayoutVertical;
    }

    /**
     * Group heading: bold, size 18 in sp, with 4 pixel margins on every side.
     */
    private TextView generateTextViewTitle(String title) {
        TextView popular = new TextView(this);
        LinearLayout.LayoutParams llparamsp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llparamsp.setMargins(4, 4, 4, 4);
        popular.setLayoutParams(llparamsp);
        popular.setTextColor(Color.parseColor("#1db954"));
        popular.setText(title);
        popular.setTypeface(popular.getTypeface(), Typeface.BOLD);
        popular.setTextSize(18);
        popular.setGravity(Gravity.START);
        return popular;
    }

    private RadioButton generateRadioButton() {
        RadioButton rb = new RadioButton(this);
        return rb;
    }

    /**
     * A vertical RadioGroup at full width. Its listener and tag are set by the caller.
     */
    private RadioGroup generateRadioGroup() {
        RadioGroup rg = new RadioGroup(this);
        rg.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rg.setLayoutParams(llparams1);
        return rg;
    }

    /**
     * Handles taps on add-on buttons; a RadioButton is a Button, so they pass the check. In its own
     * group, the tapped option is first removed from the selection, then checked again only if the
     * rest still fits under max_selectable. For example, with max 2 and two already picked, a
     * third tap is refused and unchecked. Tapping a picked option always fits, and the toggle
     * clears it.
     */
    @Override
    public void onClick(View v) {

        try {
            if (v instanceof Button) {
                Button b = (Button) v;
                String buttonText = b.getText().toString();
                String buttonTag = String.valueOf(b.getId());
                int series_id_r = v.getId();

                // Only add-on buttons register this listener, so v is cast to RadioButton and its
                // tag is taken as its tmpos_options. Any other Button fails the cast, and the
                // catch below prints the error.
                RadioButton x = (RadioButton) v;
                tmpos_options data = (tmpos_options) x.getTag();

                for (int i = 0; i < this.option_groupsList.size(); i++) {
                    tmpos_option_groups option_group = this.option_groupsList.get(i);
                    // Finds the group that owns the tapped option by list membership. The
                    // remaining steps run for each group that contains it.
                    if (!option_group.getOptions_list().contains(data)) continue;
                    Set<tmpos_options> new_set = new HashSet<tmpos_options>();
                    // Removing the option first means new_set holds only the other picks, so the
                    // max_selectable check counts without it.
                    if (!option_group.getSelected_addon_set().isEmpty()) {

                        if (option_group.getSelected_addon_set().contains(data))
                            option_group.getSelected_addon_set().remove(data);

                        new_set.addAll(option_group.getSelected_addon_set());
                    }

                    int max_limit = option_group.getMax_selectable();

                    if (max_limit > new_set.size()) {
                        // RadioButton's own toggle never unchecks a checked button, so the
                        // tracking entry, not isChecked, decides whether this tap deselects.
                        if (radioBtnCheckedTrack.get(series_id_r).equals("1")) {
                            x.setChecked(false);

                            radioBtnCheckedTrack.set(series_id_r, "0");

                        } else {
                            x.setChecked(true);
                            radioBtnCheckedTrack.set(series_id_r, "1");

                            new_set.add(data);
                        }

                        // Writes the result back into the group's set. The option was removed
                        // above, so it is present only if this tap selected it.
                        this.option_groupsList.get(i).getSelected_addon_set().addAll(new_set);

                    } else {
                        x.setChecked(false);
                        MDToast.makeText(this,getString(R.string.you_can_select_max) + String.valueOf(max_limit) + getString(R.string.options)).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * checkedId is the option index set in openOptionGroupDialog, in the group that the
     * RadioGroup's tag names. The set is replaced, so the group holds at most one selection. A
     * cleared RadioGroup reports -1, and the resulting exception is caught.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            tmpos_option_groups option_group = option_groupsList.get((Integer) group.getTag());
            Set<tmpos_options> set = new HashSet<>();
            set.add(option_group.getOptions_list().get(checkedId));
            option_group.setSelected_addon_set(set);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows product's title as a centered, bold, 20 sp TextView in place of the bar title.
     * DISPLAY_SHOW_CUSTOM replaces all the other display flags.
     */
    private void changeActionBarTitle(ActionBar actionBar) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textview = new TextView(getApplicationContext());
        textview.setLayoutParams(params);
        textview.setGravity(Gravity.CENTER);
        textview.setTypeface(null, Typeface.BOLD);
        textview.setText(product.getTitle());
        textview.setTextSize(20);
        textview.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Opens the cart only when the stored login_sucess value is "1". Any other value,
        // including the "0" default, or an exception while reading, shows the login bottom sheet
        // instead.
        if (id == R.id.cart_action) {
            try {
                SharedPref.init(ProductViewActivity.this);
                String session_check=SharedPref.read("login_sucess","0");

                if(session_check.equals("1")){
                    startActivity(new Intent(ProductViewActivity.this, CartActivity.class));

                }else {
                    BottomSheetDialogLogin bottomSheet = new BottomSheetDialogLogin();
                    bottomSheet.show(getSupportFragmentManager(),"BottomSheetDialogLogin");

                }
            }catch (Exception e){
                e.printStackTrace();
                BottomSheetDialogLogin bottomSheet = new BottomSheetDialogLogin();
                bottomSheet.show(getSupportFragmentManager(),"BottomSheetDialogLogin");

            }


            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts ProductActivity for the stored category with FLAG_ACTIVITY_CLEAR_TOP, which
        // clears activities above an existing instance of it, then finishes this one.
        // getCategoryRefIds must hold an integer string, or parseInt throws.
        Intent i = new Intent(ProductViewActivity.this, ProductActivity.class);
        i.putExtra("category",categoryName);
        i.putExtra("groupcode",Integer.parseInt(product.getCategoryRefIds()));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();

    }
    @Override
    public void onAddProduct() {
        Snackbar snackbar = Snackbar.make(parent, "Item Added WishList", Snackbar.LENGTH_SHORT);

        snackbar.show();
    }

    @Override
    public void onRemoveProduct() {
        // Resets the heart to ic_favorite before showing the snackbar on parent.
        product_fav.setBackground(getResources().getDrawable(R.drawable.ic_favorite));
        Snackbar snackbar = Snackbar.make(parent, "Item Removed from WishList", Snackbar.LENGTH_SHORT);

        snackbar.show();
    }


    /**
     * Moves the static counter down for "-" and up for any other operation. The badge, however, is
     * redrawn from the database row count, and the snackbar text is the same for both operations.
     */
    @Override
    public void callClick(int data, String operation) {
        Log.d(TAG,"callled " + cart_count);
        if(operation.equalsIgnoreCase("-"))
            cart_count--;
        else
            cart_count++;

        menuItem.setIcon(Converter.convertLayoutToImage(ProductViewActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
        Snackbar snackbar = Snackbar.make(parent, "Item Added to Cart", Snackbar.LENGTH_SHORT);

        snackbar.show();

    }


    /**
     * Stores the cart action in menuItem, which every other badge refresh uses, and draws its icon
     * from the current row count.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_pro, menu);
        menuItem = menu.findItem(R.id.cart_action);
        menuItem.setIcon(Converter.convertLayoutToImage(ProductViewActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
        return true;
    }

    @Override
    public void updateTotalPrice() {

    }
}
