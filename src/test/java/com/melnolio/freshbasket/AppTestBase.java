package com.melnolio.freshbasket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.melnolio.freshbasket.common.pojo.Cart;
import com.melnolio.freshbasket.common.pojo.FastItemsMenuLoad;
import com.melnolio.freshbasket.common.pojo.Outlet;
import com.melnolio.freshbasket.common.pojo.StoreMenuItem;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.room.db.AppDatabase;
import com.melnolio.freshbasket.room.repository.DatabaseRepository;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import shopapi.ShopApiServer;

/**
 * The host's part for the tests: the API stand-in on this machine, the networking setting pointed
 * at it, fresh app state, and the app started from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ShopApiServer api;

    @Before
    public void startHost() throws Exception {
        api = new ShopApiServer();
        System.setProperty(AndroidNetworking.BASE_URL_PROPERTY, api.baseUrl());
        Robolectric.setupContentProvider(PicassoProvider.class, "com.melnolio.freshbasket.com.squareup.picasso");
        // the app keeps these for the run; each test is a new run
        SharedPref.onDestroy();
        AppDatabase.destroyInstance();
        Cart.clearList();
        FastItemsMenuLoad.setItemMenuList(new ArrayList<>());
        FastItemsMenuLoad.setCat_list(new ArrayList<>());
        Outlet.store_id = "";
    }

    /** The API comes back, on a new port, after it was down. */
    protected void restartApi() throws Exception {
        api = new ShopApiServer();
        System.setProperty(AndroidNetworking.BASE_URL_PROPERTY, api.baseUrl());
    }

    @After
    public void stopHost() {
        api.stop();
    }

    /** Starts the app at its launcher and waits until the store's settings are loaded. */
    protected MainActivity startApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !Outlet.store_id.isEmpty());
        return main;
    }

    /** Starts the activity that the given one asked for last. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to start", intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main thread until the condition holds (answers come from the stand-in over HTTP). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void logIn(String phone, String name) {
        SharedPref.init(RuntimeEnvironment.getApplication());
        SharedPref.write("phone", phone);
        SharedPref.write("name", name);
        SharedPref.write("login_sucess", "1");
    }

    /** Opens the menu from the main screen and waits for the grid. */
    protected ProductActivity openMenu() {
        MainActivity main = startApp();
        click(main, R.id.main_menu_id);
        ProductActivity menu = follow(main, ProductActivity.class);
        await(() -> grid(menu).getAdapter().getItemCount() == 6 && card(menu, "Bananas") != null);
        return menu;
    }

    protected static RecyclerView grid(ProductActivity menu) {
        return menu.findViewById(R.id.product_rv);
    }

    /** The grid card whose title is the given one (laid out on demand). */
    protected static View card(ProductActivity menu, String title) {
        RecyclerView grid = grid(menu);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            if (holder != null && title.equals(((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    protected static StoreMenuItem storedRow(DatabaseRepository db, String title) {
        for (StoreMenuItem row : db.getCartAllItem()) {
            if (row.getTitle().equals(title)) {
                return row;
            }
        }
        return null;
    }

    protected static void clickIn(View card, int id) {
        assertTrue(card.findViewById(id).performClick());
        idle();
    }

    /** Fills the stored cart from the menu grid (a title named twice is added twice), logs in and opens the checkout. */
    protected CartActivity checkoutWith(String... titles) {
        ProductActivity menu = openMenu();
        DatabaseRepository db = new DatabaseRepository(menu);
        for (String title : titles) {
            View card = card(menu, title);
            if (storedRow(db, title) == null) {
                clickIn(card, R.id.add_button_id);
                await(() -> storedRow(db, title) != null);
            } else {
                clickIn(card, R.id.plus_id);
            }
        }
        logIn("9876543210", "Asha");
        shadowOf(menu).clickMenuItem(R.id.cart_action);
        return follow(menu, CartActivity.class);
    }

    /** Waits for the shown alert with this title (the progress dialogs are alerts too). */
    protected static AlertDialog awaitAlert(String title) {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static AlertDialog awaitSuccessDialog() {
        return awaitAlert("Success");
    }
}
