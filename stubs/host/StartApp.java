/*
 * The start example: it does the host's part and no more. Robolectric stands in for the Android
 * device; the API stand-in (stubs/shop-api) stands in for the store's server. It starts the API
 * stand-in, points the networking stand-in's setting at it, launches the app's launcher activity
 * (MainActivity) and prints what the main screen shows once the store's settings have loaded.
 * Not part of the test run: start it with
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.melnolio.freshbasket.MainActivity;
import com.melnolio.freshbasket.common.pojo.Outlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopApiServer api = new ShopApiServer();
        System.setProperty(AndroidNetworking.BASE_URL_PROPERTY, api.baseUrl());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 500 && Outlet.store_id.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("=== " + main.getTitle() + " (store " + Outlet.store_id + ", API stand-in at " + api.baseUrl() + ")");
        print(main.getWindow().getDecorView());
        api.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
