package com.syvorio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.syvorio.allshops.AllShopsActivity;
import com.syvorio.shop.ShopActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the screens the way a user does: the toolbar's menu, its search view, taps on rows and tiles. */
public abstract class ScreensTestBase extends AppTestBase {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The options menu: the toolbar is the action bar, so the menu is the toolbar's. */
    static Menu menuOf(Activity activity) {
        idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    static void clickMenu(Activity activity, int itemId) {
        assertTrue(menuOf(activity).performIdentifierAction(itemId, 0));
        idle();
    }

    /** Taps the search action (expands it) and returns its search view. */
    static SearchView openSearch(Activity activity) {
        MenuItem search = menuOf(activity).findItem(R.id.action_search);
        assertTrue(search.expandActionView());
        idle();
        return (SearchView) search.getActionView();
    }

    static void type(SearchView searchView, String query) {
        searchView.setQuery(query, false);
        idle();
    }

    /** Views with this id under root, in screen order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View view : all(root, id)) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    static View list(Activity activity) {
        return activity.findViewById(R.id.shopsRecyler);
    }

    /** Taps the home tile at this position and opens the shop screen with the intent it started. */
    static ShopActivity openShop(AllShopsActivity home, int tile) {
        all(list(home), R.id.shopItemContainer).get(tile).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, started.intent).setup().get();
        idle();
        return shop;
    }

    /** The intent offered by the chooser the app started last. */
    Intent chosenIntent() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
