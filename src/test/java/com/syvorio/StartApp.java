/*
 * Starts the app against the mock API, waits for the home screen to fill and prints a text summary
 * of it. The endpoint preference is written before the launcher activity is built, so the first
 * load already uses the mock base URL. Real sleeps alternate with idling the main looper, giving
 * background work time to post its results to the UI. printRows then walks the list and prints one
 * line per shop tile.
 */
package com.syvorio;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvorio.allshops.AllShopsActivity;
import com.syvorio.api.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): App from the manifest, the API pointed at the stub server, the launcher screen
 * opened, then what the home screen shows printed once the promotions are in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // commit writes synchronously, so the endpoint is stored before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("endopoint_key_arg", Environment.MOCK.getBaseUrl()).commit();
        AllShopsActivity activity = Robolectric.buildActivity(AllShopsActivity.class).setup().get();
        RecyclerView shops = activity.findViewById(R.id.shopsRecyler);
        // The loop polls up to 100 times at 100 ms, about ten seconds, until the first shop tile
        // exists, and stops early as soon as one does.
        for (int i = 0; i < 100 && shops.findViewById(R.id.shopItemContainer) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final pause and idle let updates that arrive after the first tile, such as counts and
        // badges, reach the views.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        View logo = activity.findViewById(R.id.appNameLogoIv);
        System.out.println("== " + activity.getString(R.string.app_name) + " (API " + Environment.MOCK.getBaseUrl() + ")");
        // The navigation icon is reported as shown only when there is an action bar, the toolbar
        // exists and it has an icon.
        System.out.println("toolbar: logo " + (logo.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                + ", nav icon " + (activity.getActionBar() != null && activity.findViewById(R.id.toolbar) != null
                && ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon() != null ? "shown" : "none"));
        System.out.println("empty-list info: " + (activity.findViewById(R.id.emptyListInfoContainer).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        printRows(shops);
    }

    private static void printRows(ViewGroup root) {
        if (root.getId() == R.id.shopItemContainer) {
            TextView products = root.findViewById(R.id.productsCountTv);
            TextView magazines = root.findViewById(R.id.magazinesCountTv);
            // The badge is a sibling of the tile container, so it is looked up through the parent.
            boolean isNew = ((View) root.getParent()).findViewById(R.id.newMagazinesIv).getVisibility() == View.VISIBLE;
            System.out.println("shop: " + products.getText() + " products, " + magazines.getText() + " magazines"
                    + (products.getAlpha() < 1f ? ", dimmed" : "") + (isNew ? ", NEW" : ""));
            return;
        }
        // Only ViewGroup children are walked, and the search stops at each tile, so its inner
        // views are never visited.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ViewGroup) {
                printRows((ViewGroup) root.getChildAt(i));
            }
        }
    }
}
