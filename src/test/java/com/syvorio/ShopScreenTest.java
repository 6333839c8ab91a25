/*
 * Exercises one shop's screen, opened from its home tile: magazine tabs with unseen-magazine dots,
 * card-plus-product rows, search and price sort, the cover preview, and the seen state it reports
 * back to home. openShop taps the tile and builds ShopActivity from the intent it started. Results
 * are read by walking the view tree: tabs through text1 and icon views, rows through collectRows.
 * Seen state must survive both the result delivered to home and a MagazineStatusCache rebuilt on
 * the same database.
 */
package com.syvorio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.syvorio.allshops.AllShopsActivity;
import com.syvorio.api.MagazineStatusCache;
import com.syvorio.api.database.DatabaseHelper;
import com.syvorio.api.model.MagazineStatus;
import com.syvorio.api.model.Shop;
import com.syvorio.shop.ShopActivity;
import com.syvorio.shop.ShopHolder;
import com.syvorio.shop.ShopProductsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop screen of "Market Złoty Kłos" (third tile; magazines 101 titled and 102 untitled). */
public class ShopScreenTest extends ScreensTestBase {

    /**
     * This is the index among the home screen's tile views, taken in screen order.
     */
    private static final int MARKET_TILE = 2;

    @Test
    public void shopTileOpensShopWithTabsCardsAndOpenedState() throws Exception {
        AllShopsActivity home = openHome().get();
        // Before the shop is opened, its tile shows the badge for unseen magazines.
        assertTrue(isShown(badge(home, MARKET_TILE)));

        ShopActivity shop = openShop(home, MARKET_TILE);
        assertEquals("Market Złoty Kłos", ((TextView) shop.findViewById(R.id.toolbar_title_tv)).getText().toString());
        // The untitled second magazine gets a numbered tab title.
        assertEquals(Arrays.asList("Gazetka świąteczna", "Gazetka 2"), texts(shop.findViewById(R.id.tabLayout), android.R.id.text1));
        assertEquals(Arrays.asList(true, false), dots(shop));
        // A tab lists its magazine card first, labelled with the card's product count, and then
        // that magazine's products.
        assertEquals(Arrays.asList("card 3", "Łosoś wędzony", "Ser żółty gouda", "Pierogi z kapustą i grzybami"), rows(shop));
        tab(shop, 1).performClick();
        assertEquals(Arrays.asList("card 2", "Płyn do naczyń cytrynowy", "Ręczniki papierowe"), rows(shop));
        assertEquals(app.getString(R.string.until_end_of_stock), texts(list(shop), R.id.timeLeft).get(0));

        // The toolbar title stays hidden while the app bar is expanded and appears only once it
        // collapses.
        assertFalse(isShown(shop.findViewById(R.id.toolbar_title_tv)));
        ((AppBarLayout) shop.findViewById(R.id.appBarLayout)).setExpanded(false);
        assertTrue(isShown(shop.findViewById(R.id.toolbar_title_tv)));

        shop.finish();
        // Delivering the shop's result to home clears the tile badge, and reopening the shop shows
        // no unseen dots.
        shadowOf(home).receiveResult(shop.getIntent(), Activity.RESULT_OK, null);
        idle();
        assertFalse(isShown(badge(home, MARKET_TILE)));
        assertEquals(Arrays.asList(false, false), dots(openShop(home, MARKET_TILE)));

        Shop market = ShopHolder.getInstance().getShopByName("Market Złoty Kłos");
        DatabaseHelper db = new DatabaseHelper(app);
        try {
            // A new cache built on the same table still sees nothing unseen, so the seen state is
            // stored in the database and not only in memory.
            MagazineStatusCache restarted = new MagazineStatusCache(db.<Dao<MagazineStatus, String>, MagazineStatus>getDao(MagazineStatus.class));
            assertFalse(restarted.hasUnseenMagazine(market));
        } finally {
            // The helper is closed in finally so a failed assertion doesn't leave the database
            // open.
            db.close();
        }
    }

    @Test
    public void shopSearchSortAndCoverPreview() throws Exception {
        ShopActivity shop = openShop(openHome().get(), MARKET_TILE);
        tab(shop, 1).performClick();
        SearchView search = openSearch(shop);

        type(search, "pl");   // plastry, plastrach (magazine 101), płyn (102)
        // While a query is active the tabs are hidden, and the list shows matching products from
        // every magazine without cards.
        assertFalse(isShown(shop.findViewById(R.id.tabLayout)));
        assertEquals(Arrays.asList("Łosoś wędzony", "Ser żółty gouda", "Płyn do naczyń cytrynowy"), rows(shop));
        clickMenu(shop, R.id.sort_asc_price);
        // Sorting by ascending price reorders only the filtered results, read here as their promo
        // price texts.
        assertEquals(Arrays.asList("4.99zł", "9.99zł", "17.43zł"), texts(list(shop), R.id.promoProductPromoPriceTv));

        // Clearing the query brings the tabs back with the previously selected second tab's rows.
        type(search, "");
        assertTrue(isShown(shop.findViewById(R.id.tabLayout)));
        assertEquals(Arrays.asList("card 2", "Płyn do naczyń cytrynowy", "Ręczniki papierowe"), rows(shop));

        all(list(shop), R.id.magazineCover).get(0).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // Tapping a magazine cover shows a dialog holding exactly one preview image.
        assertEquals(1, all(preview.getWindow().getDecorView(), R.id.iv_preview_image).size());

        Shop market = ShopHolder.getInstance().getShopByName("Market Złoty Kłos");
        // A separate adapter for the same shop, filtered with the same term, yields the same three
        // results without the screen.
        ShopProductsAdapter again = new ShopProductsAdapter(shop, shop, shop, market);
        again.setShop(market);
        again.filterProducts("pl");
        assertEquals(3, again.getItemCount());
    }

    /**
     * The intent names a shop that ShopHolder does not hold, and searching then clearing must not
     * crash or finish the activity.
     */
    @Test
    public void searchOnAShopTheHolderNoLongerHoldsKeepsTheScreenRunning() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(app, ShopActivity.class).putExtra("shop_arg", "Sklepik Łąkowy")).setup().get();
        SearchView search = openSearch(shop);
        type(search, "pl");
        assertFalse(isShown(shop.findViewById(R.id.tabLayout)));
        type(search, "");
        assertTrue(isShown(shop.findViewById(R.id.tabLayout)));
        assertFalse(shop.isFinishing());
    }

    private static View badge(AllShopsActivity home, int tile) {
        // Badges are counted in screen order, so the tile index selects the matching badge.
        return all(list(home), R.id.newMagazinesIv).get(tile);
    }

    private static View tab(ShopActivity shop, int index) {
        // The tab view that takes clicks is the grandparent of its title text view.
        return (View) all(shop.findViewById(R.id.tabLayout), android.R.id.text1).get(index).getParent().getParent();
    }

    private static List<Boolean> dots(ShopActivity shop) {
        List<Boolean> out = new ArrayList<>();
        // Each tab's icon is its unseen dot, and its visibility is recorded in tab order.
        for (View icon : all(shop.findViewById(R.id.tabLayout), android.R.id.icon)) {
            out.add(isShown(icon));
        }
        return out;
    }

    /** The shown rows in order: a magazine card as "card <product count>", a product as its name. */
    private static List<String> rows(ShopActivity shop) {
        List<String> out = new ArrayList<>();
        collectRows(list(shop), out);
        return out;
    }

    /**
     * Recursion stops at a card or a product row, so text views nested inside one are never read
     * as separate rows.
     */
    private static void collectRows(View view, List<String> out) {
        if (view.getId() == R.id.magazineMainContainer) {
            // A card's product count comes from its first promotionCount text.
            out.add("card " + texts(view, R.id.promotionCount).get(0));
        } else if (view.getId() == R.id.rootView) {
            out.add(texts(view, R.id.promoProductTitleTv).get(0));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
