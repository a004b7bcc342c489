/*
 * Shows a two-column grid of menu items for one category, or for every category when the group
 * code is 0, and lets the user add them to a cart. The menu comes from the in-memory
 * FastItemsMenuLoad cache when it is filled, or else from a GET request whose reply also fills
 * that cache and the category list. Each cart change goes both to the Cart holder and to a
 * Room-backed DatabaseRepository, whose row count drives the badge on the menuItem captured in
 * onCreateOptionsMenu. Items with option groups go through getOptions and openOptionGroupDialog:
 * onClick and onCheckedChanged record picks in each group's selected set, and the done button
 * prices the choice and stores it as a new cart row. The option_group_is_open flag keeps a second
 * options request or dialog from starting while one is pending or shown.
 */
package com.melnolio.freshbasket;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.melnolio.freshbasket.common.pojo.Cart;
import com.melnolio.freshbasket.common.pojo.FastItemsMenuLoad;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.pojo.StoreCategory;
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
 * Besides being the screen, the activity is the click listener for add-on option buttons (onClick)
 * and the checked-change listener for single-choice option groups (onCheckedChanged). Through
 * AddorRemoveCallbacks the adapter calls back into it to show snackbars.
 */
public class ProductActivity extends AppCompatActivity implements AddorRemoveCallbacks, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "ProductActivity";
    String Tag = "List";
    /**
     * Read from the "category" extra, shown as the action bar title and passed on to
     * ProductViewActivity when a card is opened.
     */
    String categoryName;
    RelativeLayout parent;
    RecyclerView recyclerView;
    RecylerViewAdapter recylerViewAdapter;
    /**
     * Categories parsed from the menu reply, with a synthetic "All" entry whose ref id is 0 placed
     * first, then published to FastItemsMenuLoad for the category dialog.
     */
    ArrayList<StoreCategory> cat_list1 = new ArrayList<>();
    View progress;
    /**
     * The adapter keeps this same list object, so clearing or filling it here changes what the
     * grid shows once notifyDataSetChanged runs, and the adapter's filter rewrites it in turn.
     */
    ArrayList<StoreMenuItem> main_item_list = new ArrayList<>();
    /**
     * Items loaded for this screen, used by additemMethod and as the data of the suggestion box
     * after a network load.
     */
    ArrayList<StoreMenuItem> all_main_item_list = new ArrayList<>();
    Dialog dialog, dialog1;
    Button category;
    MenuItem menuItem;
    SearchView searchviewMenuId;
    AutoCompleteTextView searchItem;
    /**
     * Taken from the "groupcode" extra, with 0 when it is absent. Zero shows the whole menu, and
     * any other value is compared as text with each item's category_ref_ids.
     */
    int pro_group_Code;
    /**
     * Option groups of the dialog now open, rebuilt on every openOptionGroupDialog call. A
     * RadioGroup's tag is an index into this list.
     */
    ArrayList<tmpos_option_groups> option_groupsList;
    ArrayList<tmpos_options> selected_option_list;
    /**
     * One "0" or "1" entry per add-on radio button, indexed by the button's view id. Those ids are
     * a running count across all add-on groups, so an entry's index matches its button.
     */
    ArrayList<String> radioBtnCheckedTrack;
    DatabaseRepository databaseRepository;
    AppDatabase appDatabase;
    boolean load_flag = false;
    /**
     * True from the moment an options request starts until the dialog is closed, the done button
     * finishes an add, or the request fails. While it is true, further taps on customizable items
     * are ignored.
     */
    boolean option_group_is_open = false;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // The Room database and the repository are both ready before findView, whose handlers read
        // and write cart rows through databaseRepository.
        appDatabase = AppDatabase.getAppDatabase(this);
        databaseRepository = new DatabaseRepository(this);
        final Intent intent = getIntent();
        categoryName = intent.getStringExtra("category");
        // A missing extra gives 0, which findView treats as "show every item".
        pro_group_Code = intent.getIntExtra("groupcode", 0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        // Runs before the two calls below because setDisplayOptions inside it replaces the whole
        // option set. The home and up calls that follow then switch those two options back on.
        changeActionBarTitle(getSupportActionBar());
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        // SharedPref is set up here so onOptionsItemSelected can read the login flag later.
        SharedPref.init(getApplicationContext());

        // findView builds the grid and fills it, either at once from the cache or later from the
        // network.
        findView();
    }

    private void findView() {
        recyclerView = findViewById(R.id.product_rv);
        // The adapter receives the activity's own main_item_list object rather than a copy, so
        // later changes to that list reach the grid.
        recylerViewAdapter = new ProductActivity.RecylerViewAdapter(main_item_list,this);
        progress = findViewById(R.id.progress_bar);
        parent = findViewById(R.id.parent);
        searchviewMenuId = findViewById(R.id.searchview_menu_id);
        category = findViewById(R.id.category);
        searchItem = findViewById(R.id.searchItem);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(recylerViewAdapter);
        // A filled cache skips the network. An empty one starts getAllItems, and the grid shows
        // shimmer placeholders until the reply arrives.
        if (FastItemsMenuLoad.getItemMenuList().size() > 0) {
            load_flag = true;
            main_item_list.clear();
            List<StoreMenuItem> storeMenuItemList = FastItemsMenuLoad.getItemMenuList();
            List<StoreMenuItem> storeMenuItemList_filtered = new ArrayList<>();
            // Filtering example: group code 12 keeps items whose category_ref_ids is exactly "12".
            // A value such as "12,15" fails, because the whole string is compared.
            if(pro_group_Code == 0){
                main_item_list.addAll(storeMenuItemList);
            }else {
                for (StoreMenuItem storeMenuItems : storeMenuItemList) {
                    if (String.valueOf(pro_group_Code).equalsIgnoreCase(storeMenuItems.getCategoryRefIds())) {
                        storeMenuItemList_filtered.add(storeMenuItems);
                    }
                }
                main_item_list.addAll(storeMenuItemList_filtered);
            }
            all_main_item_list.addAll( main_item_list);

            // Turning shimmer off makes getItemCount switch from the fixed placeholder count to
            // the real list size, and notifyDataSetChanged then rebinds real cards.
            recylerViewAdapter.isShimmer = false;
            recylerViewAdapter.notifyDataSetChanged();
            searchviewMenuId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // The filter searches the whole cached menu, not only this category, so a
                    // query shows matches from every category and publishResults changes the title
                    // to "All".
                    recylerViewAdapter.getFilter().filter(s);
                    return false;
                }
            });

            // Suggestions come from the full cached menu. ArrayAdapter matches and shows each item
            // by its toString text, and a picked suggestion is handled by the item click listener
            // below.
            ArrayAdapter arrayAdapter = new ArrayAdapter(ProductActivity.this, R.layout.support_simple_spinner_dropdown_item, FastItemsMenuLoad.getItemMenuList());
            searchItem.setAdapter(arrayAdapter);
        }else{
            // Menu id "0" is added to the request path. The reply fills the grid, the cache and
            // the category list together.
            getAllItems("0");
        }


        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category button does nothing until some earlier load has cached the
                // categories.
                if (FastItemsMenuLoad.getCat_list().size() > 0) {
                    showDialog(FastItemsMenuLoad.getCat_list());
                }

            }
        });

        searchItem.setOnKeyListener(new View.OnKeyListener()
        {
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-down half of Enter is handled, so one press runs once. Returning
                // true consumes the key so the text view does not act on it too.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    System.err.println("Enter Pressed");
                    additemMethod(searchItem.getText().toString());
                    searchItem.getText().clear();

                    return true;
                }
                return false;
            }
        });


        searchItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.err.println("Clicked");
                // The item is taken from the suggestion adapter at the tapped position, so it is
                // the suggestion's own model object and not an entry of main_item_list.
                StoreMenuItem store_model = (StoreMenuItem) parent.getAdapter().getItem(position);
                if (store_model != null) {
                    // A suggestion passes the add button's checks: stock, ordering and options.
                    if (store_model.getCurrentStock() == 0) {
                        MDToast.makeText(ProductActivity.this, "Item is out of stock").show();
                        return;
                    }
                    if (Outlet.digital_ordering != 1) {
                        MDToast.makeText(ProductActivity.this, "Ordering is disabled for this store").show();
                        return;
                    }
                    if (!store_model.getOptionGroupRefId().equals("")) {
                        if (!option_group_is_open) {
                            option_group_is_open = true;
                            getOptions(store_model);
                        }
                        return;
                    }
                    // The model's qty is set to 1 before Cart.addToCart, so the Cart holder sees a
                    // single unit for this tap.
                    int addQty = 1;
                    store_model.setQty(addQty);
                    Cart.addToCart(store_model);
                    int item_id=store_model.getItemId();
                    // The stored row is looked up by item id. If one exists, its count goes up by
                    // one and its totals are worked out again: qty 2 at sale price 50 and subtotal
                    // 55 becomes qty 3, total 150, with-tax total 165.
                    StoreMenuItem old_model =  databaseRepository.getcheckProduct(item_id);
                    if(old_model !=null){
                        int update_qty= old_model.getQty()+addQty;
                        old_model.setQty(update_qty);
                        old_model.setQty(update_qty);
                        old_model.setQuantity(update_qty);
                        old_model.setTotal((update_qty*old_model.getSalePrice()));
                        old_model.setTotal_with_tax((update_qty*old_model.getItemsubTotal()));
                        // product_group is stored as an int, so Integer.parseInt throws when the
                        // text is not a whole number. That exception is not caught in this
                        // listener.
                        old_model.setProduct_group_id(Integer.parseInt(old_model.getProductGroup()));
                        databaseRepository.updateItemQty1(old_model.getId(),old_model.getQty(), old_model.getQuantity(), old_model.getTotal(), old_model.getTotal_with_tax(), old_model.getProduct_group_id());
                    }else {
                        // When no row exists, a new row is inserted holding qty 1, and its totals
                        // are taken from the sale price and the item subtotal.
                        int qty = store_model.getQty();
                        store_model.setTotal((qty * store_model.getSalePrice()));
                        store_model.setTotal_with_tax((qty * store_model.getItemsubTotal()));
                        store_model.setQuantity(qty);
                        store_model.setProduct_group_id(Integer.parseInt(store_model.getProductGroup()));
                        databaseRepository.insertItem(store_model);
                    }
                    // The badge is redrawn with the stored row count. menuItem is only set once
                    // onCreateOptionsMenu has run.
                    if(databaseRepository.getCartAllItem().size()!=0) {
                        menuItem.setIcon(Converter.convertLayoutToImage(ProductActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
                    }

                    searchItem.getText().clear();
                    Toast.makeText(ProductActivity.this, "Item Added To Cart", Toast.LENGTH_SHORT).show();

                }
            }

        });

    }

    private void additemMethod(String value) {
        try {
            if (!all_main_item_list.isEmpty()) {
                for (StoreMenuItem new_model_obj : all_main_item_list) {
                    if(String.valueOf(new_model_obj.getTitle()).equals(value)) {
                        // Model already present in the list
                        return;
                    }
                }


            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Only add-on options register this listener. RadioButton is a Button subclass, so the
            // instanceof test lets those clicks through.
            if (view instanceof Button) {
                final Button btn = (Button) view;
                final String txtbtn = btn.getText().toString();
                final String btnId = String.valueOf(btn.getId());
                final int b_id = view.getId();
                RadioButton btnView = (RadioButton) view;
                // The tag holds the tmpos_options object that openOptionGroupDialog attached to
                // this button.
                tmpos_options clickedtmpos_option = (tmpos_options) btnView.getTag();
                for (int j = 0; j < option_groupsList.size(); j++) {
                    tmpos_option_groups firstItem_option_groups = option_groupsList.get(j);
                    // Only the group the clicked option belongs to is counted and changed.
                    if (!firstItem_option_groups.getOptions_list().contains(clickedtmpos_option)) continue;
                    Set<tmpos_options> addTempList = new HashSet<>();
                    // The clicked option is taken out of the group's selected set and the rest is
                    // copied. The test below then measures how much room is left without counting
                    // the click itself.
                    if (!firstItem_option_groups.getSelected_addon_set().isEmpty()) {
                        if (firstItem_option_groups.getSelected_addon_set().contains(clickedtmpos_option)) {
                            firstItem_option_groups.getSelected_addon_set().remove(clickedtmpos_option);
                        }
                        addTempList.addAll(firstItem_option_groups.getSelected_addon_set());
                    }
                    // Example with max 2. With {A,B} selected, a tap on C leaves 2 remaining,
                    // which is not below 2, so C is unchecked and the limit toast shows. A tap on
                    // B leaves {A}, which is below 2, so B unchecks and the set becomes {A}.
                    int currentMaxSelectable = firstItem_option_groups.getMax_selectable();

                    if (currentMaxSelectable > addTempList.size()) {
                        // The tracker, not the RadioButton's own state, decides the toggle. A
                        // free-standing RadioButton checks itself on click and cannot be unchecked
                        // by tapping it again.
                        if (radioBtnCheckedTrack.get(b_id).equals("1")) {
                            btnView.setChecked(false);
                            radioBtnCheckedTrack.set(b_id, "0");
                        } else {

                            btnView.setChecked(true);
                            radioBtnCheckedTrack.set(b_id, "1");
                            addTempList.add(clickedtmpos_option);
                        }
                        // addAll merges the kept and new picks back into the group's set. The
                        // clicked option was already removed above, so an untick keeps it out.
                        firstItem_option_groups.getSelected_addon_set().addAll(addTempList);
                    } else {
                        btnView.setChecked(false);
                        MDToast.makeText(this, getString(R.string.you_can_select_max) + String.valueOf(currentMaxSelectable) + getString(R.string.options)).show();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            // The group's tag is its index in option_groupsList, and checkedId is the button's id,
            // which was set to its index in the options list. Both lookups therefore work by
            // position.
            tmpos_option_groups firstItem_option_groups = option_groupsList.get((Integer) group.getTag());
            Set<tmpos_options> addTempList = new HashSet<>();
            addTempList.add(firstItem_option_groups.getOptions_list().get(checkedId));
            // The set is replaced by one option each time, so a single-choice group never holds
            // more than one pick.
            firstItem_option_groups.setSelected_addon_set(addTempList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAllItems(String menu_id) {
        try {
            // Sends a GET request for the menu with the given id added to the path. The reply is
            // handled in the listener below, so this method returns before any data has arrived.
            AndroidNetworking.get("https://www.menu-service.example/menu-api/api/menu/"+menu_id)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Status is compared as text. A reply other than "200" fills
                                // nothing, and the grid goes on showing shimmer placeholders.
                                String status = response.getString("status");
                                if (status.equals("200")) {
                                    JSONArray storeMenuItems = response.getJSONArray("storeMenuItems");
                                    ArrayList<StoreMenuItem> storeMenuItemList = new ArrayList<>();
                                    // Each field is set only when its key is present and not null,
                                    // so a missing key leaves the model's default value for that
                                    // field.
                                    for (int ii = 0; ii < storeMenuItems.length(); ++ii) {
                                        JSONObject jsonObject = storeMenuItems.getJSONObject(ii);
                                        StoreMenuItem storeMenuItem = new StoreMenuItem();
                                        if (!jsonObject.isNull("menu_childid")) {
                                            storeMenuItem.setMenuChildid(jsonObject.getInt("menu_childid"));
                                        }
                                        if (!jsonObject.isNull("item_id")) {
                                            // The same item id goes into two setters, since
                                            // different readers of StoreMenuItem use different
                                            // fields.
                                            int item_id =jsonObject.getInt("item_id");
                                            storeMenuItem.setItemId(item_id);
                                            storeMenuItem.setItem_id(item_id);
                                        }
                                        if (!jsonObject.isNull("tmpos_menu_id")) {
                                            storeMenuItem.setTmposMenuId(jsonObject.getInt("tmpos_menu_id"));
                                        }
                                        if (!jsonObject.isNull("kitchen_dept")) {
                                            storeMenuItem.setKitchenDept(jsonObject.getString("kitchen_dept"));
                                        }
                                        if (!jsonObject.isNull("product_group")) {
                                            storeMenuItem.setProductGroup(jsonObject.getString("product_group"));
                                        }
                                        if (!jsonObject.isNull("title")) {
                                            storeMenuItem.setTitle(jsonObject.getString("title"));
                                        }
                                        if (!jsonObject.isNull("active")) {
                                            storeMenuItem.setActive(jsonObject.getInt("active"));
                                        }
                                        if (!jsonObject.isNull("description")) {
                                            storeMenuItem.setDescription(jsonObject.getString("description"));
                                        }
                                        if (!jsonObject.isNull("recommended")) {
                                            storeMenuItem.setRecommended(jsonObject.getInt("recommended"));
                                        }
                                        if (!jsonObject.isNull("sale_price")) {
                                            double p = jsonObject.getDouble("sale_price");
                                            // The double is turned into a float by way of its
                                            // decimal text: 49.99 becomes "49.99", then 49.99f.
                                            // The same value fills both the sale price and the
                                            // price.
                                            storeMenuItem.setSalePrice(Float.parseFloat(String.valueOf(p)));
                                            storeMenuItem.setPrice(Float.parseFloat(String.valueOf(p)));
                                        }
                                        if (!jsonObject.isNull("option_group_ref_id")) {
                                            storeMenuItem.setOptionGroupRefId(jsonObject.getString("option_group_ref_id"));
                                        }
                                        if (!jsonObject.isNull("tax_name")) {
                                            storeMenuItem.setTaxName(jsonObject.getString("tax_name"));
                                        }
                                        if (!jsonObject.isNull("tax_id")) {
                                            storeMenuItem.setTaxId(jsonObject.getInt("tax_id"));
                                        }
                                        if (!jsonObject.isNull("current_stock")) {
                                            storeMenuItem.setCurrentStock(jsonObject.getInt("current_stock"));
                                        }
                                        if (!jsonObject.isNull("tax_per")) {
                                            double tax_per = jsonObject.getDouble("tax_per");
                                            storeMenuItem.setTaxPer(Float.parseFloat(String.valueOf(tax_per)));
                                            storeMenuItem.setTax_per(Float.parseFloat(String.valueOf(tax_per)));
                                        }
                                        if (!jsonObject.isNull("tax_value")) {
                                            double tax_value = jsonObject.getDouble("tax_value");
                                            storeMenuItem.setTaxValue(Float.parseFloat(String.valueOf(tax_value)));
                                            storeMenuItem.setTax_value(Float.parseFloat(String.valueOf(tax_value)));
                                        }
                                        if (!jsonObject.isNull("tax_method")) {
                                            storeMenuItem.setTaxMethod(jsonObject.getInt("tax_method"));
                                        }
                                        if (!jsonObject.isNull("tax_inex_method")) {
                                            storeMenuItem.setTaxInexMethod(jsonObject.getInt("tax_inex_method"));
                                        }
                                        if (!jsonObject.isNull("is_devidable")) {
                                            // One value is written to both the camel-case and the
                                            // underscore fields of the model.
                                            int is_dividable = jsonObject.getInt("is_devidable");
                                            storeMenuItem.setIsDevidable(is_dividable);
                                            storeMenuItem.setIs_devidable(is_dividable);
                                            storeMenuItem.setIs_devidable(is_dividable);
                                            storeMenuItem.setIs_devidable(is_dividable);
                                        }
                                        if (!jsonObject.isNull("itemsub_total")) {
                                            double itemsub_total = jsonObject.getDouble("itemsub_total");
                                            storeMenuItem.setItemsubTotal(Float.parseFloat(String.valueOf(itemsub_total)));
                                        }
                                        if (!jsonObject.isNull("discounted_price")) {
                                            double discount_price = jsonObject.getDouble("discounted_price");
                                            storeMenuItem.setDiscounted_price(Float.parseFloat(String.valueOf(discount_price)));
                                        }

                                        if (!jsonObject.isNull("category_ref_ids")) {
                                            storeMenuItem.setCategoryRefIds(jsonObject.getString("category_ref_ids"));
                                        }
                                        if (!jsonObject.isNull("item_type")) {
                                            storeMenuItem.setItemType(jsonObject.getInt("item_type"));
                                        }
                                        if (!jsonObject.isNull("preparation_time")) {
                                            double preparation_time = jsonObject.getDouble("preparation_time");
                                            storeMenuItem.setPreparationTime(Float.parseFloat(String.valueOf(preparation_time)));
                                        }
                                        if (!jsonObject.isNull("food_type")) {
                                            int foodType = jsonObject.getInt("food_type");
                                            storeMenuItem.setFoodType(foodType);
                                            storeMenuItem.setFood_type(foodType);
                                        }
                                        if (!jsonObject.isNull("image")) {
                                            storeMenuItem.setImage(jsonObject.getString("image"));
                                        }
                                        storeMenuItemList.add(storeMenuItem);

                                    }
                                    // The shared list is replaced in place, so the adapter sees
                                    // the new items. The cache is then filled, so later screens
                                    // skip the request.
                                    main_item_list.clear();
                                    main_item_list.addAll(storeMenuItemList);
                                    all_main_item_list.addAll( main_item_list);
                                    FastItemsMenuLoad.setItemMenuList(main_item_list);

                                    // Suggestions are built here over all_main_item_list. The
                                    // cached path in findView uses the cache list instead.
                                    ArrayAdapter arrayAdapter = new ArrayAdapter(ProductActivity.this, R.layout.support_simple_spinner_dropdown_item, all_main_item_list);
                                    searchItem.setAdapter(arrayAdapter);

                                    // The search listener is only attached once items exist.
                                    // Before the reply arrives, typing in the search view filters
                                    // nothing.
                                    searchviewMenuId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                                        @Override
                                        public boolean onQueryTextSubmit(String s) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onQueryTextChange(String s) {
                                            recylerViewAdapter.getFilter().filter(s);
                                            return false;
                                        }
                                    });

                                    JSONArray storeCategories = response.getJSONArray("storeCategories");
                                    ArrayList<StoreCategory> storeCategoryList = new ArrayList<>();
                                    for (int ij = 0; ij < storeCategories.length(); ++ij) {
                                        JSONObject jsonObject2 = storeCategories.getJSONObject(ij);
                                        StoreCategory storeCategory = new StoreCategory();
                                        if (!jsonObject2.isNull("category_refid")) {
                                            storeCategory.setCategory_refid(jsonObject2.getInt("category_refid"));
                                        }
                                        if (!jsonObject2.isNull("category_name")) {
                                            storeCategory.setCategory_name(jsonObject2.getString("category_name"));
                                        }
                                        if (!jsonObject2.isNull("description")) {
                                            storeCategory.setDescription(jsonObject2.getString("description"));
                                        }
                                        if (!jsonObject2.isNull("parent_ref_id")) {
                                            storeCategory.setParent_ref_id(jsonObject2.getInt("parent_ref_id"));
                                        }
                                        if (!jsonObject2.isNull("img_url")) {
                                            storeCategory.setImg_url(jsonObject2.getString("img_url"));
                                        }
                                        storeCategoryList.add(storeCategory);

                                    }
                                    // "All" is built with ref id 0 and put first. Picking it
                                    // starts the screen again with group code 0, which shows the
                                    // whole menu.
                                    cat_list1.clear();
                                    cat_list1.add(new StoreCategory(0,"All","",0));
                                    cat_list1.addAll(storeCategoryList);
                                    FastItemsMenuLoad.setCat_list(cat_list1);
                                    // Shimmer is switched off only after both items and categories
                                    // parse. A JSONException in the category part leaves the
                                    // placeholders on screen even though the items were loaded.
                                    recylerViewAdapter.isShimmer = false;
                                    recylerViewAdapter.notifyDataSetChanged();

                                }
                                else if (status.equals("401")) {
                                    String message = response.getString("message");

                                }
                            }  catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            // A failed request is only logged, and the grid keeps its
                            // placeholders.
                            error.printStackTrace();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Grid adapter with two phases. While isShimmer is true it shows a fixed number of shimmering
     * placeholder cards; after that it binds one card per entry of the list passed in. It is also
     * Filterable for the search view.
     */
    private class RecylerViewAdapter extends RecyclerView.Adapter<RecylerViewAdapter.ViewHolder> implements Filterable {

        ArrayList<StoreMenuItem> main_item_list = new ArrayList<>();
        List<StoreMenuItem> orderDetailsListfull;
        Context context;
        boolean isShimmer = true;
        /**
         * Number of placeholder cards shown while loading.
         */
        int shimmerNumber = 8;
        int lastItemPosition = -1;

        public RecylerViewAdapter(ArrayList<StoreMenuItem> main_item_list,Context context) {

            // The field's initial empty list is replaced by the caller's list object, so the
            // activity and the adapter share one list.
            this.main_item_list = main_item_list;
            orderDetailsListfull=   new ArrayList<>(this.main_item_list);
            this.context=context;
        }

        @Override
        public RecylerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item, parent, false);
            return new ViewHolder(itemView);
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onBindViewHolder(@NonNull ProductActivity.RecylerViewAdapter.ViewHolder holder, int position) {
            final int location = position;
            if( position > lastItemPosition)
            {
                System.out.println("lastItemPosition=========="+String.valueOf(lastItemPosition));

            }else{
                System.out.println("lastItemPosition=========="+String.valueOf(lastItemPosition));
            }
            lastItemPosition = position;
            System.out.println("loction=========="+String.valueOf(location));
            System.out.println("lastItemPosition=========="+String.valueOf(lastItemPosition));
            // Placeholders only start the shimmer and bind no data, because the item list may
            // still be empty at that point.
            if (isShimmer) {
                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).shimmerFrameLayout.startShimmer();
            } else {
                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).shimmerFrameLayout.stopShimmer();
                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).shimmerFrameLayout.setShimmer(null);
                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).tvTitle.setBackground(null);
                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).tvTitle.setText(main_item_list.get(position).getTitle());
                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).tvDesc.setBackground(null);
                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).tvDesc.setText(main_item_list.get(position).getDescription());
                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).imageView.setBackground(null);

                // With a discount above zero, the regular price is shown struck through and the
                // discounted price is shown as the main price. For example, price 100.0 and
                // discount 80.0 show "<symbol> 100.0" struck and "<symbol> 80.0".
                if((main_item_list.get(position).getDiscounted_price()>0)){
                    ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).product_more_price.setVisibility(View.VISIBLE);
                    ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).product_more_price.setText(Outlet.currency_symbol+" "+String.valueOf(main_item_list.get(position).getPrice()));
                    ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).product_more_price.setPaintFlags(((ProductActivity.RecylerViewAdapter.ViewHolder)holder).price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).price.setText(Outlet.currency_symbol+" "+String.valueOf(main_item_list.get(position).getDiscounted_price()));

                }else{
                    ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).product_more_price.setVisibility(View.INVISIBLE);
                    ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).price.setText(Outlet.currency_symbol+" "+String.valueOf(main_item_list.get(position).getSalePrice()));
                }

                try {
                    ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                    // The image is loaded from the item's image string into the card. Exceptions
                    // raised while starting the load are caught, so the rest of the card still
                    // binds.
                    Glide.with(context)
                            .load(Uri.parse(main_item_list.get(position).getImage()))
                            .placeholder(R.drawable.ic_foodplaceholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(((ProductActivity.RecylerViewAdapter.ViewHolder) holder).imageView);

                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // Zero stock shows the out-of-stock label and greys the card. Any other stock
                    // value restores white, which matters because recycled cards keep their old
                    // colour.
                    if (main_item_list.get(position).getCurrentStock() == 0) {
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).out_of_stock.setVisibility(View.VISIBLE);
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).card_view.setCardBackgroundColor(Color.parseColor("#E8E8E8"));
                    } else {
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).out_of_stock.setVisibility(View.GONE);
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).card_view.setCardBackgroundColor(Color.WHITE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(context, ProductViewActivity.class);
                        in.putExtra("model",main_item_list.get(position));
                        in.putExtra("category",categoryName);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(in);

                    }
                });
                try {
                    if (main_item_list.get(position).getRecommended() == 0) {
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).best_seller.setVisibility(View.GONE);
                    } else {
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).best_seller.setVisibility(View.VISIBLE);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Food type codes 1 to 4 each select their own icon, and any other value falls
                // back to the same icon as code 1.
                switch (main_item_list.get(position).getFoodType()) {
                    case 1:
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).veg.setImageResource(R.drawable.ic_veg);
                        break;
                    case 2:
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).veg.setImageResource(R.drawable.ic_nonveg);
                        break;
                    case 3:
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).veg.setImageResource(R.drawable.ic_eggs);
                        break;
                    case 4:
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).veg.setImageResource(R.drawable.ic_colddrinks);
                        break;
                    default:
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).veg.setImageResource(R.drawable.ic_veg);
                        break;
                }

                // A non-zero preparation time is shown with a " Min" suffix. A float of 15 shows
                // as "15.0 Min".
                if (main_item_list.get(position).getPreparationTime() != 0) {
                    ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).preperation_time.setVisibility(View.VISIBLE);
                    ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).preperation_time.setText(String.valueOf(main_item_list.get(position).getPreparationTime()) + " Min");
                } else {
                    ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).preperation_time.setVisibility(View.INVISIBLE);
                }
                // An empty option group ref id means the item has no options, so the customizable
                // label is hidden. Any other value shows it.
                if (main_item_list.get(position).getOptionGroupRefId().equals("")) {
                    ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).customizable.setVisibility(View.INVISIBLE);

                } else {
                    ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).customizable.setVisibility(View.VISIBLE);

                }
                // Zero quantity shows the add button. A positive quantity shows the stepper for
                // plain items only; customizable items keep the add button, since each configured
                // add becomes its own cart row.
                if(main_item_list.get(position).getQty()==0){
                    ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_linear.setVisibility(View.GONE);
                    ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_button.setVisibility(View.VISIBLE);
                }
                else{
                    if(main_item_list.get(position).getOptionGroupRefId().equals("")){
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).qty.setText(String.valueOf(main_item_list.get(position).getQty()));
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_linear.setVisibility(View.VISIBLE);
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_button.setVisibility(View.GONE);

                    }else {
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_linear.setVisibility(View.GONE);
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_button.setVisibility(View.VISIBLE);

                    }

                }

                ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).plus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plus raises the model's count first, then updates the stored row by one
                        // or inserts a row when none exists. For example, stored qty 1 at 40
                        // becomes 2 with total 80.
                        StoreMenuItem store_model = main_item_list.get(position);
                        int addQty = store_model.getQty() + 1;
                        ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).qty.setText(String.valueOf(addQty));
                        store_model.setQty(addQty);
                        int item_id=store_model.getItemId();
                        StoreMenuItem old_model =  databaseRepository.getcheckProduct(item_id);
                        if(old_model !=null){
                            int update_qty= old_model.getQty()+1;
                            old_model.setQty(update_qty);
                            old_model.setQuantity(update_qty);
                            old_model.setTotal((update_qty*old_model.getSalePrice()));
                            old_model.setTotal_with_tax((update_qty*old_model.getItemsubTotal()));
                            old_model.setProduct_group_id(Integer.parseInt(old_model.getProductGroup()));
                            databaseRepository.updateItemQty1(old_model.getId(),old_model.getQty(), old_model.getQuantity(), old_model.getTotal(), old_model.getTotal_with_tax(), old_model.getProduct_group_id());
                        }else {
                            int qty = store_model.getQty();
                            store_model.setTotal((qty * store_model.getSalePrice()));
                            store_model.setTotal_with_tax((qty * store_model.getItemsubTotal()));
                            store_model.setQuantity(qty);
                            store_model.setProduct_group_id(Integer.parseInt(store_model.getProductGroup()));
                            databaseRepository.insertItem(store_model);

                        }

                        // After the stored row changes, the Cart holder is updated and the badge
                        // redrawn with the stored row count. The activity's callClick then shows
                        // the "Item Added to Cart" snackbar.
                        Cart.addToCart(store_model);
                        menuItem.setIcon(Converter.convertLayoutToImage(ProductActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
                        ((AddorRemoveCallbacks) context).callClick(1, "+");
                    }
                });
                ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).minus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Minus works on the model's count first. Reaching zero switches the card
                        // back to the add button, and any other value updates the number shown.
                        StoreMenuItem store_model = main_item_list.get(position);
                        int reduce_qty=store_model.getQty()-1;
                        if((reduce_qty)==0){
                            ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_linear.setVisibility(View.GONE);
                            ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_button.setVisibility(View.VISIBLE);
                            store_model.setQty(reduce_qty);

                        }
                        else{
                            ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).qty.setText(String.valueOf(reduce_qty));
                            store_model.setQty(reduce_qty);

                        }
                        int item_id=store_model.getItemId();
                        StoreMenuItem old_model =  databaseRepository.getcheckProduct(item_id);
                        // When a stored row exists, its count decides the outcome: it drops by
                        // one, a result of zero deletes the row, and the model and the screen take
                        // the stored value. Screen 3 with stored 5 ends at 4 in both.
                        if(old_model !=null){
                            int update_qty= old_model.getQty()-1;
                            if((update_qty)==0){
                                ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_linear.setVisibility(View.GONE);
                                ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_button.setVisibility(View.VISIBLE);
                                store_model.setQty(update_qty);
                                old_model.setQty(update_qty);
                                databaseRepository.removeItem(old_model.getId());

                            }
                            else{
                                ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).qty.setText(String.valueOf(update_qty));
                                store_model.setQty(update_qty);
                                old_model.setQty(update_qty);
                                old_model.setQuantity(update_qty);
                                old_model.setTotal((update_qty*old_model.getSalePrice()));
                                old_model.setTotal_with_tax((update_qty*old_model.getItemsubTotal()));
                                old_model.setProduct_group_id(Integer.parseInt(old_model.getProductGroup()));
                                databaseRepository.updateItemQty1(old_model.getId(),old_model.getQty(), old_model.getQuantity(), old_model.getTotal(), old_model.getTotal_with_tax(), old_model.getProduct_group_id());
                            }

                        }else if (store_model.getQty() > 0) {
                            int qty = store_model.getQty();
                            store_model.setTotal((qty * store_model.getSalePrice()));
                            store_model.setTotal_with_tax((qty * store_model.getItemsubTotal()));
                            store_model.setQuantity(qty);
                            store_model.setProduct_group_id(Integer.parseInt(store_model.getProductGroup()));
                            databaseRepository.insertItem(store_model);
                        }

                        // The Cart holder is reduced and the badge redrawn whichever path the
                        // stored row took above.
                        Cart.decreaseFromCart(store_model);
                        menuItem.setIcon(Converter.convertLayoutToImage(ProductActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));

                    }
                });


                ((ProductActivity.RecylerViewAdapter.ViewHolder)holder).add_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Plain items go straight to the cart after two checks: stock must be
                        // non-zero and the outlet's digital_ordering flag must be 1. Customizable
                        // items go to the options flow instead.
                        final StoreMenuItem store_model = main_item_list.get(position);
                        if(main_item_list.get(position).getOptionGroupRefId().equals(""))
                        {
                            if(store_model.getCurrentStock()==0){
                                MDToast.makeText(ProductActivity.this, "Item is out of stock").show();

                            } else if (Outlet.digital_ordering == 1) {
                                int addQty = 1;
                                store_model.setQty(addQty);
                                Cart.addToCart(store_model);
                                int item_id=store_model.getItemId();
                                StoreMenuItem old_model =  databaseRepository.getcheckProduct(item_id);
                                if(old_model !=null){
                                    // An existing row keeps its stored sale price, so its totals
                                    // are worked out again from that price and not from any
                                    // discount.
                                    int update_qty= old_model.getQty()+addQty;
                                    old_model.setQty(update_qty);
                                    old_model.setQuantity(update_qty);
                                    old_model.setTotal((update_qty*old_model.getSalePrice()));
                                    old_model.setTotal_with_tax((update_qty*old_model.getItemsubTotal()));
                                    old_model.setProduct_group_id(Integer.parseInt(old_model.getProductGroup()));
                                    databaseRepository.updateItemQty1(old_model.getId(),old_model.getQty(), old_model.getQuantity(), old_model.getTotal(), old_model.getTotal_with_tax(), old_model.getProduct_group_id());
                                }else {
                                    // A new row for a discounted item first copies the discounted
                                    // price into the sale price, so the stored total uses it:
                                    // discount 80 at qty 1 stores sale price 80 and total 80.
                                    if(main_item_list.get(position).getDiscounted_price() > 0){
                                        int qty = store_model.getQty();
                                        store_model.setSalePrice(store_model.getDiscounted_price());
                                        store_model.setTotal((qty * store_model.getDiscounted_price()));
                                        store_model.setTotal_with_tax((qty * store_model.getItemsubTotal()));
                                        store_model.setQuantity(qty);
                                        store_model.setProduct_group_id(Integer.parseInt(store_model.getProductGroup()));
                                        databaseRepository.insertItem(store_model);

                                    }else {
                                        int qty = store_model.getQty();
                                        store_model.setTotal((qty * store_model.getSalePrice()));
                                        store_model.setTotal_with_tax((qty * store_model.getItemsubTotal()));
                                        store_model.setQuantity(qty);
                                        store_model.setProduct_group_id(Integer.parseInt(store_model.getProductGroup()));
                                        databaseRepository.insertItem(store_model);
                                    }

                                }

                                // After adding, the card switches from the add button to the
                                // stepper showing the model's count, which is 1 here.
                                menuItem.setIcon(Converter.convertLayoutToImage(ProductActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
                                ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_linear.setVisibility(View.VISIBLE);
                                ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).qty.setText(String.valueOf(store_model.getQty()));
                                ((ProductActivity.RecylerViewAdapter.ViewHolder) holder).add_button.setVisibility(View.GONE);

                            } else {
                                MDToast.makeText(ProductActivity.this, "Ordering is disabled for this store").show();
                            }

                        }
                        else if (Outlet.digital_ordering == 1) {
                            // The flag stops a second request while an options dialog is loading
                            // or open. It is set just before getOptions and only when the item is
                            // in stock.
                            if (!option_group_is_open) {
                                if(store_model.getCurrentStock()==0){
                                    MDToast.makeText(ProductActivity.this, "Item is out of stock").show();

                                }else{
                                    option_group_is_open = true;
                                    getOptions(main_item_list.get(position));
                                }
                            }

                        }
                        else {
                            MDToast.makeText(ProductActivity.this, "Ordering is disabled for this store").show();
                        }


                    }
                });


            }
        }

        @Override
        public int getItemCount() {
            // The fixed placeholder count during loading, and the real list size after that.
            return isShimmer ? shimmerNumber : main_item_list.size();
        }
        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Looks up every view of the card once when the holder is created, so binding only sets
         * values.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ShimmerFrameLayout shimmerFrameLayout;
            TextView tvTitle;
            TextView tvDesc;
            TextView price,product_more_price,out_of_stock,best_seller;
            ImageView imageView;
            CardView card_view;
            ImageView veg;
            TextView preperation_time,customizable,add_button,qty;
            ImageView minus,plus;
            LinearLayout add_linear;

            public ViewHolder(View itemView) {
                super(itemView);
                shimmerFrameLayout = itemView.findViewById(R.id.shimmerFrameLayout);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDesc = itemView.findViewById(R.id.tvDesc);
                price = itemView.findViewById(R.id.price);
                product_more_price = itemView.findViewById(R.id.product_more_price);
                out_of_stock = itemView.findViewById(R.id.out_of_stock_id);
                best_seller = itemView.findViewById(R.id.best_seller_id);
                imageView = itemView.findViewById(R.id.imageView);
                card_view = itemView.findViewById(R.id.card_view_id);
                minus = itemView.findViewById(R.id.minus_id);
                qty = itemView.findViewById(R.id.qty_id);
                plus = itemView.findViewById(R.id.plus_id);
                add_linear = itemView.findViewById(R.id.add_linear_id);
                veg = itemView.findViewById(R.id.veg_id1);
                preperation_time = itemView.findViewById(R.id.preperation_time_id);
                customizable = itemView.findViewById(R.id.customizable_id);
                add_button = itemView.findViewById(R.id.add_button_id);
            }


        }

        /**
         * Runs performFiltering off the main thread and publishResults on it. An empty query gives
         * the whole cached menu; any other query keeps items whose title contains the trimmed,
         * lower-cased text, so "pan" matches "Paneer Tikka".
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<StoreMenuItem> filteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(FastItemsMenuLoad.getItemMenuList());
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (StoreMenuItem item : FastItemsMenuLoad.getItemMenuList()) {
                        if (item.getTitle().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;

                return results;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Rewrites the shared list in place, which changes the activity's main_item_list
                // too, and then sets the title to "All" because matches come from every category.
                RecylerViewAdapter.this.main_item_list.clear();
                RecylerViewAdapter.this.main_item_list.addAll((List)results.values);
                ProductActivity.RecylerViewAdapter.this.notifyDataSetChanged();
                changeActionBarTitleNew(getSupportActionBar(),"All");
            }

        };
    }



    /**
     * Opens the category picker as a white dialog on the bottom-right, 60% of the screen width and
     * as tall as its content, and lists the given categories in it.
     */
    private void showDialog(ArrayList<StoreCategory> categoryList)
    {

        @SuppressLint("InflateParams") final View dialogView = View.inflate(this, R.layout.dialogue_menu, null);
        dialog = new Dialog(this ,R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is 60% of the display's pixel width, so a 1080-pixel-wide screen gives a 648-pixel
        // dialog.
        int width = (int) (metrics.widthPixels * 0.6f);
        int height = metrics.heightPixels;

        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM|Gravity.END);

        // The reveal starts from onShow, once the dialog is on screen.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                revealShow(dialogView, true, null);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
            {
                // Back is taken over and routed to revealShow with show false, which dismisses the
                // dialog. Returning true stops the default back handling from also running.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    // ProductActivity.this.dialog is named in full because the listener's
                    // parameter, also called dialog, hides the field.
                    revealShow(dialogView, false, ProductActivity.this.dialog);
                    return true;
                }
                return false;
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.show();

        // The list view is looked up after show() and given a vertical linear layout over the
        // categories.
        RecyclerView rec = dialog.findViewById(R.id.recmenu_id);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        rec.setLayoutManager(linearLayoutManager);

        CustomAdapter customAdapter = new CustomAdapter(categoryList);
        rec.setAdapter(customAdapter);

    }


    /**
     * Lists the categories in the picker. A tap dismisses the picker and starts this screen again
     * for the chosen category.
     */
    public class  CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
        List<StoreCategory> storeCategoryList;

        CustomAdapter(ArrayList<StoreCategory> storeCategoryList) {
            this.storeCategoryList = storeCategoryList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.view_menu_list, parent, false);
            return new MyViewHolder(view);

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            final StoreCategory storeCategory = storeCategoryList.get(position);
            holder.menuname.setText(storeCategory.getCategory_name());

            holder.menuname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                        // The new screen gets the category's name as its title and its ref id as
                        // its group code. With CLEAR_TOP, an existing ProductActivity in the task
                        // and anything above it are cleared, so the new category replaces this
                        // screen rather than stacking on it.
                        Intent in = new Intent(ProductActivity.this, ProductActivity.class);
                        in.putExtra("category", storeCategory.getCategory_name());
                        in.putExtra("groupcode", storeCategory.getCategory_refid());
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);

                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(ProductActivity.this, String.valueOf(e), Toast.LENGTH_SHORT).show();

                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return storeCategoryList.size();
        }

        public  class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView menuname,menuqty;


            MyViewHolder(View v){
                super(v);
                menuname=v.findViewById(R.id.menuesname);

            }
        }
    }

    /**
     * When show is true, plays the opening reveal on the dialog's inner view; otherwise dismisses
     * the given dialog.
     */
    private void revealShow(View dialogView, boolean show, final Dialog dialog) {

        // The inner view with id dialog is the part that is revealed. Its size sets both the
        // reveal's origin and its radius.
        final View view1 = dialogView.findViewById(R.id.dialog);

        int w1 = view1.getWidth();
        int h1 = view1.getHeight();

        //Calculae the max radius
        int maxRadius = (int) Math.hypot(w1, h1);

        if(show) {

            // The circle grows from the bottom-right corner (w1, h1) out to the diagonal over 400
            // ms. A 300 by 400 view gives a radius of 500, which covers every corner.
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view1, w1, h1, 0, maxRadius);
            revealAnimator.setDuration(400);
            revealAnimator.start();

        } else {

            // The hide branch dismisses straight away, so the dialog argument must be non-null
            // whenever show is false.
            dialog.dismiss();

        }

    }

    private void hideProgressDialog() {
        progress.setVisibility(View.GONE);
    }

    private void showProgressDialog() {
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the action bar title with a centred, bold TextView showing categoryName.
     * setDisplayOptions here sets DISPLAY_SHOW_CUSTOM as the only display option.
     */
    private void changeActionBarTitle(ActionBar actionBar) {
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = new TextView(getApplicationContext());
        title.setLayoutParams(lp1);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(null, Typeface.BOLD);
        title.setText(categoryName + "");
        title.setTextSize(20);
        title.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(title);
    }

    /**
     * Same as changeActionBarTitle, but shows the name passed in. The filter uses it to show
     * "All".
     */
    private void changeActionBarTitleNew(ActionBar actionBar,String CatName) {
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = new TextView(getApplicationContext());
        title.setLayoutParams(lp1);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(null, Typeface.BOLD);
        title.setText(CatName + "");
        title.setTextSize(20);
        title.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(title);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Up goes to MainActivity with NEW_TASK and CLEAR_TOP and finishes this screen, rather
            // than using the default up navigation.
            case android.R.id.home:
                Intent in = new Intent(this, MainActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
                return true;
            // The cart opens only when the stored login flag is "1", and a missing flag reads as
            // "0". Otherwise, or if anything throws, the login bottom sheet is shown.
            case R.id.cart_action:
                try {
                    SharedPref.init(ProductActivity.this);
                    String login = SharedPref.read("login_sucess", "0");

                    if (login.equals("1")) {
                        Intent checkoutActivityIntent = new Intent(getApplicationContext(), CartActivity.class);
                        startActivity(checkoutActivityIntent);

                    } else {
                        BottomSheetDialogLogin fragmentlogin = new BottomSheetDialogLogin();
                        fragmentlogin.show(getSupportFragmentManager(), "BottomSheetDialogLogin");


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BottomSheetDialogLogin fragmentlogin = new BottomSheetDialogLogin();
                    fragmentlogin.show(getSupportFragmentManager(), "BottomSheetDialogLogin");

                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the cart action in menuItem so the add and minus handlers can redraw its badge.
        // Its first icon shows the number of stored cart rows.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_pro, menu);
        menuItem = (MenuItem) menu.findItem(R.id.cart_action);
        menuItem.setIcon(Converter.convertLayoutToImage(ProductActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
        return true;
    }

    @Override
    public void onAddProduct() {
        Snackbar.make(parent, "Item Added WishList", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onRemoveProduct() {
        Snackbar.make(parent, "Item Removed from WishList", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void callClick(int data, String operation) {
        operation.equalsIgnoreCase("-");
        Snackbar.make(parent, "Item Added to Cart", Snackbar.LENGTH_SHORT).show();

    }
    /**
     * POSTs the item's menu id, item id and option group ref ids, the ids as text. A JSONException
     * while building the body only shows a toast, and the request is sent with whatever fields
     * were set.
     */
    private void getOptions(final StoreMenuItem itemVModel) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("menu_id", String.valueOf(itemVModel.getTmposMenuId()));
            reqObj.put("item_id", String.valueOf(itemVModel.getItemId()));
            reqObj.put("option_group_ref_ids", itemVModel.getOptionGroupRefId());
        } catch (JSONException e) {
            e.printStackTrace();
            MDToast.makeText(this, "Json Parse Exception").show();
        }
        AndroidNetworking.post("https://www.menu-service.example/menu-api/api/optiongroups")
                .addJSONObjectBody(reqObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println(response.toString());
                        try {
                            String message = response.getString("status");
                            // A status other than "200" clears the flag with no message, so the
                            // user can tap again.
                            if (message.equals("200")) {
                                JSONArray options_group_list = response.getJSONArray("optionGroups");
                                ArrayList<tmpos_option_groups> AllOgList = new ArrayList<>();
                                for (int i = 0; i < options_group_list.length(); i++) {
                                    tmpos_option_groups model = new tmpos_option_groups();
                                    JSONObject jsonObject = options_group_list.getJSONObject(i);
                                    // Unlike the menu parse, these fields use getString and getInt
                                    // with no null checks. A missing key throws JSONException,
                                    // which clears the flag and drops the whole reply.
                                    model.setId(jsonObject.getString("id"));
                                    model.setTmpos_id(jsonObject.getString("tmpos_id"));
                                    model.setStore_id(jsonObject.getString("store_id"));
                                    model.setTitle(jsonObject.getString("title"));
                                    model.setDescription(jsonObject.getString("description"));
                                    model.setMin_selectable(jsonObject.getInt("min_selectable"));
                                    model.setMax_selectable(jsonObject.getInt("max_selectable"));
                                    int is_addon = jsonObject.getInt("is_addon");
                                    model.setIs_addon(is_addon);
                                    model.setActive(jsonObject.getInt("active"));
                                    JSONArray options_list = jsonObject.getJSONArray("option_list");
                                    ArrayList<tmpos_options> DescOptions = new ArrayList<>();
                                    for (int j = 0; j < options_list.length(); j++) {
                                        JSONObject jsonObjectejb = options_list.getJSONObject(j);
                                        tmpos_options options = new tmpos_options();
                                        options.setId(jsonObjectejb.getInt("id"));
                                        options.setAvailable(jsonObjectejb.getInt("available"));
                                        options.setOption_id(jsonObjectejb.getInt("option_id"));
                                        options.setIs_active(jsonObjectejb.getInt("is_active"));
                                        options.setOption_group_id(jsonObjectejb.getInt("option_group_id"));
                                        options.setMin_selectable(jsonObjectejb.getInt("min_selectable"));
                                        options.setMax_selectable(jsonObjectejb.getInt("max_selectable"));
                                        options.setIs_addon(jsonObjectejb.getInt("is_addon"));
                                        options.setItem_ref_id(jsonObjectejb.getInt("item_ref_id"));
                                        options.setTitle(jsonObjectejb.getString("title"));
                                        options.setDescription(jsonObjectejb.getString("description"));
                                        options.setOption_group_title(jsonObjectejb.getString("option_group_title"));
                                        options.setOpt_grp_ref_ids(jsonObjectejb.getString("opt_grp_ref_ids"));
                                        double p = jsonObjectejb.getDouble("price");
                                        // Price, subtotal and tax each go from double to float by
                                        // way of their decimal text.
                                        options.setPrice(Float.parseFloat(String.valueOf(p)));
                                        double p1 = jsonObjectejb.getDouble("option_sub_total");
                                        options.setOption_sub_total(Float.parseFloat(String.valueOf(p1)));
                                        double p2 = jsonObjectejb.getDouble("option_tax");
                                        options.setOption_tax(Float.parseFloat(String.valueOf(p2)));
                                        DescOptions.add(options);
                                    }
                                    model.setOptions_list(DescOptions);
                                    // Non-addon groups go to the front and addon groups to the
                                    // back, so index 0 holds a non-addon group whenever the
                                    // response has one. Each non-addon group is inserted at 0, so
                                    // several of them end up in reverse order: parsed A
                                    // (non-addon), B (addon), C (non-addon) gives [C, A, B].
                                    if (is_addon == 1) {
                                        AllOgList.add(model);
                                    } else {
                                        AllOgList.add(0, model);
                                    }

                                }
                                // Hands the ordered groups to the dialog builder. The flag stays
                                // true until that dialog is closed or completes.
                                openOptionGroupDialog(AllOgList, itemVModel, ProductActivity.this);

                            } else {
                                option_group_is_open = false;
                            }

                        } catch (JSONException e) {
                            option_group_is_open = false;
                            e.printStackTrace();
                        }

                    }

                    // A network failure clears the flag and shows a toast, so the item can be
                    // tried again.
                    @Override
                    public void onError(ANError error) {
                        option_group_is_open = false;
                        MDToast.makeText(ProductActivity.this, "Server Error...").show();
                    }
                });

    }
    private void openOptionGroupDialog(List<tmpos_option_groups> AllogList, final StoreMenuItem itemVModel, Context context) {
        // The groups are copied into the field that onClick, onCheckedChanged and the done button
        // all read. The tracker is reset so the button ids of this dialog start again at 0.
        option_groupsList = new ArrayList<>();
        option_groupsList.addAll(AllogList);
        radioBtnCheckedTrack = new ArrayList<>();
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.option_group_layout);
        // The dialog cannot be cancelled, so only the close icon or a completed done can end it.
        // Both of those clear option_group_is_open.
        dialog1.setCancelable(false);
        dialog1.show();
        ImageView closeQtyDialog = dialog1.findViewById(R.id.close_upqtydialog_id1);
        LinearLayout mLinearLayout = dialog1.findViewById(R.id.LinearLayoutContainer);
        Button done_button = dialog1.findViewById(R.id.done_qty_button_id);
        LinearLayout linearLayoutGroup;
        LinearLayout linearLayoutSubGroup;
        // Running id for add-on buttons across all add-on groups. It matches the tracker index
        // because each button adds one "0" entry just before it takes its id.
        int rdbtn_no = 0;
        for (int j = 0; j < option_groupsList.size(); j++) {
            // Non-add-on groups become a RadioGroup, which checks one button at a time and reports
            // it to onCheckedChanged.
            if (option_groupsList.get(j).getIs_addon() == 0) {
                linearLayoutGroup = generateLinearLayoutVertical();
                linearLayoutGroup.addView(generateTextViewTitle(option_groupsList.get(j).getTitle()));
                linearLayoutSubGroup = generateLinearLayoutVertical1();
                RadioGroup rg = generateRadioGroup();
                rg.setOnCheckedChangeListener(this);
                // The group's index, so onCheckedChanged stores the pick in this group.
                rg.setTag(j);
                for (int k = 0; k < option_groupsList.get(j).getOptions_list().size(); k++) {
                    Random rn = new Random();
                    int rnum = rn.nextInt(900);
                    RadioButton rb = generateRadioButton();
                    rb.setTag(option_groupsList.get(j).getOptions_list().get(k));
                    // The id equals the option's index in its group. Ids repeat across groups, but
                    // each RadioGroup only reports its own buttons, and onCheckedChanged resolves
                    // the index inside that group.
                    rb.setId(k);
                    rb.setTextColor(Color.BLACK);
                    rb.setText(option_groupsList.get(j).getOptions_list().get(k).getTitle() + "( " + Outlet.currency_symbol + option_groupsList.get(j).getOptions_list().get(k).getPrice() + " )");
                    rg.addView(rb);
                }
                // The title layout and the sub-layout holding the radio group are added to the
                // container one after the other, so the title sits above its choices.
                mLinearLayout.addView(linearLayoutGroup);
                linearLayoutSubGroup.addView(rg);
                mLinearLayout.addView(linearLayoutSubGroup);

            } else {


                // Add-on groups get free-standing RadioButtons outside any RadioGroup, so several
                // can be ticked. onClick handles their checked state and each group's maximum.
                linearLayoutGroup = generateLinearLayoutVertical();
                linearLayoutGroup.addView(generateTextViewTitle(option_groupsList.get(j).getTitle()));
                linearLayoutSubGroup = generateLinearLayoutVertical1();
                for (int k = 0; k < option_groupsList.get(j).getOptions_list().size(); k++) {
                    Random rn = new Random();
                    radioBtnCheckedTrack.add("0");
                    RadioButton rb = generateRadioButton();
                    // The running id links this button to its slot in radioBtnCheckedTrack.
                    rb.setId(rdbtn_no);
                    rb.setOnClickListener(this);
                    rb.setTag(option_groupsList.get(j).getOptions_list().get(k));
                    rb.setTextColor(Color.BLACK);
                    rb.setText(option_groupsList.get(j).getOptions_list().get(k).getTitle() + "( " + Outlet.currency_symbol + option_groupsList.get(j).getOptions_list().get(k).getPrice() + " )");
                    linearLayoutSubGroup.addView(rb);
                    rdbtn_no = rdbtn_no + 1;
                }
                linearLayoutGroup.addView(linearLayoutSubGroup);
                mLinearLayout.addView(linearLayoutGroup);
            }


        }


        done_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //user has clicked the done button
                try {
                    //collect the selections and check the required ones
                    selected_option_list = new ArrayList<>();
                    boolean isMissingRequired = false;
                    Set<tmpos_options> tmpList = new HashSet<>();
                    ArrayList<tmpos_options> incomingTmpmos_dataList = new ArrayList<>();
                    ArrayList<tmpos_options> addonTmpmos_dataList = new ArrayList<>();
                    for (int j = 0; j < option_groupsList.size(); j++) {
                        // Every selected option copies its group title, option id, tax, price and
                        // subtotal into the fields the cart row uses, and is then sorted into
                        // non-add-on choices and add-ons by its own is_addon value.
                        tmpos_option_groups group_item = option_groupsList.get(j);
                        Set<tmpos_options> options_addon_list = group_item.getSelected_addon_set();
                        for (tmpos_options options1 : options_addon_list) {
                            options1.setOption_group_name(options1.getOption_group_title());
                            options1.setOption_group_ref_id(options1.getOption_id());
                            options1.setTax_value(options1.getOption_tax());
                            options1.setTotal(options1.getPrice());
                            options1.setTotal_with_tax(options1.getOption_sub_total());
                            options1.setItem_id(options1.getItem_ref_id());
                            if (options1.getIs_addon() == 0) {
                                incomingTmpmos_dataList.add(options1);
                            } else {
                                addonTmpmos_dataList.add(options1);
                            }
                        }
                        //show the message of what attributes are missing during the 'done' button click

                        if (group_item.getMax_selectable() >= options_addon_list.size()) {

                            if (group_item.getMin_selectable() <= options_addon_list.size()) {
                                tmpList.addAll(options_addon_list);
                            } else {
                                // minimum selection not reached
                                Toast.makeText(context, context.getString(R.string.select_atleast) + group_item.getMin_selectable() + context.getString(R.string.options_from) + group_item.getTitle() + context.getString(R.string.group), Toast.LENGTH_SHORT).show();
                                isMissingRequired = true;
                            }
                        } else {
                            //maximum selection not allowed
                            Toast.makeText(context, context.getString(R.string.maximum_selection_not_allowed), Toast.LENGTH_SHORT).show();

                        }

                    }


                    if (isMissingRequired == false) {
                        String option_name = "";
                        String addon_name = "";
                        float option_price = 0.0f;
                        float option_tax = 0.0f;
                        float option_sub_total = 0.0f;
                        float addon_price = 0.0f;
                        float addon_tax = 0.0f;
                        float addon_subtotal = 0.0f;
                        // Only the first non-add-on option collected supplies the variant's name,
                        // price, tax and subtotal. With several single-choice groups, list order
                        // decides which one that is.
                        if (incomingTmpmos_dataList.size() != 0) {
                            option_name = incomingTmpmos_dataList.get(0).getTitle();
                            option_price = incomingTmpmos_dataList.get(0).getPrice();
                            option_tax = incomingTmpmos_dataList.get(0).getOption_tax();
                            option_sub_total = incomingTmpmos_dataList.get(0).getOption_sub_total();

                        }
                        // Add-ons are summed, and their titles are joined with a leading comma
                        // that is trimmed below. "Cheese" and "Olives" give ",Cheese,Olives", then
                        // "Cheese,Olives", and a variant "Large" becomes "Large(Cheese,Olives)".
                        if (addonTmpmos_dataList.size() != 0) {
                            for (tmpos_options addon_option : addonTmpmos_dataList) {
                                addon_name = addon_name + "," + addon_option.getTitle();
                                addon_price = addon_price + addon_option.getPrice();
                                addon_tax = addon_tax + addon_option.getOption_tax();
                                addon_subtotal = addon_subtotal + addon_option.getOption_sub_total();
                            }

                        }
                        if (!addon_name.equals("")) {
                            if (addon_name.startsWith(",")) {
                                addon_name = addon_name.substring(",".length());
                            }
                            option_name = option_name + "(" + addon_name + ")";
                        }
                        float final_price;
                        // A zero option price means no priced variant, so the item's own price
                        // as loaded is the base. Sale price 100 with addons 20 and 30 gives 150. A
                        // Large variant at 120 with the same addons gives 170, and the item's own
                        // price is left out.
                        if (option_price == 0) {
                            final_price = itemVModel.getPrice() + addon_price;
                        } else {
                            final_price = option_price + addon_price;
                        }
                        // Tax is the variant's tax plus the add-ons' tax, and the subtotal adds it
                        // to the price. A price of 170 with taxes 6 and 4 gives 180.
                        float finaltax = option_tax + addon_tax;
                        float final_item_sub_total = final_price + finaltax;
                        String original_title = itemVModel.getTitle();
                        itemVModel.setOriginal_title(original_title);
                        // With no add-ons the option title is the variant name alone, such as
                        // "Large". With add-ons it is the item title, a dash and the built name,
                        // such as "Pizza-Large(Cheese,Olives)".
                        if (addonTmpmos_dataList.size() == 0) {
                            itemVModel.setOption_title(option_name);
                        } else {
                            itemVModel.setOption_title(original_title + "-" + option_name);
                        }


                        // These setters write to the item model passed in, which the grid also
                        // holds, so that model now carries the configured price, tax and a qty of
                        // 1.
                        itemVModel.setSalePrice(final_price);
                        itemVModel.setTaxValue(finaltax);
                        itemVModel.setItemsubTotal(final_item_sub_total);
                        itemVModel.setQty(1);
                        //Dismiss Dialog
                        dialog1.dismiss();
                        // The flag is cleared here, by the close icon and when the options
                        // request fails.
                        option_group_is_open = false;
                        Cart.addToCart(itemVModel);
                        // Each configured item is stored as its own cart row, which the badge and the
                        // checkout read.
                        itemVModel.setTotal(itemVModel.getSalePrice());
                        itemVModel.setTotal_with_tax(itemVModel.getItemsubTotal());
                        itemVModel.setQuantity(1);
                        // The row's totals are one unit of the configured price, and parseInt of
                        // the product group throws when it is not a whole number.
                        itemVModel.setProduct_group_id(Integer.parseInt(itemVModel.getProductGroup()));
                        databaseRepository.insertItem(itemVModel);
                        // The badge is redrawn with the new stored row count once the row is
                        // inserted.
                        menuItem.setIcon(Converter.convertLayoutToImage(ProductActivity.this, databaseRepository.getCartAllItem().size(), R.drawable.ic_shopping_basket));
                    }
                } catch (Exception e) {
                }

            }
        });

        closeQtyDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing clears the flag before dismissing, so the next tap on a customizable
                // item can fetch options again.
                option_group_is_open = false;
                dialog1.dismiss();
            }
        });

    }

    /**
     * Full-size vertical container with its children centred horizontally. It is used for each
     * group's title block.
     */
    private LinearLayout generateLinearLayoutVertical() {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    /**
     * Vertical container aligned to the start edge with a 10-pixel bottom margin, used to hold one
     * group's option buttons.
     */
    private LinearLayout generateLinearLayoutVertical1() {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 10);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.START);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    /**
     * Bold, 18sp, green group heading with 4-pixel margins on every side.
     */
    private TextView generateTextViewTitle(String title) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(4, 4, 4, 4);
        textView.setLayoutParams(params);
        textView.setTextColor(Color.parseColor("#1db954"));
        textView.setText(title);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextSize(18);
        textView.setGravity(Gravity.START);
        return textView;
    }

    private RadioButton generateRadioButton() {
        RadioButton radioButton = new RadioButton(this);
        return radioButton;
    }

    /**
     * Vertical RadioGroup that fills its parent and holds one single-choice group's buttons.
     */
    private RadioGroup generateRadioGroup() {
        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        radioGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return radioGroup;
    }


    @Override
    public void updateTotalPrice() {
    }


}
