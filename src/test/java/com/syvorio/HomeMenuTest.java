/*
 * Drives the home screen menu with the shared screen helpers. Search narrows the mock data to
 * matching products and the sort items reorder them. Each overflow item is checked by the intent
 * it starts or the dialog it shows.
 */
package com.syvorio;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.Menu;

import com.syvorio.allshops.AllShopsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, sort and the overflow menu of the home screen. */
public class HomeMenuTest extends ScreensTestBase {

    @Test
    public void searchFiltersAllProductsAndSortReordersThem() throws Exception {
        AllShopsActivity home = openHome().get();
        Menu menu = menuOf(home);
        // Sort stays hidden while shops are listed and appears only once a search lists products.
        assertFalse(menu.findItem(R.id.sort_action).isVisible());
        SearchView search = openSearch(home);

        // A lowercase query matches a title that starts with a capital letter.
        type(search, "łosoś");
        assertEquals(Collections.singletonList("Łosoś wędzony"), texts(list(home), R.id.promoProductTitleTv));
        assertTrue(all(list(home), R.id.shopItemContainer).isEmpty());
        assertTrue(menu.findItem(R.id.sort_action).isVisible());
        // Typed without Polish marks, the query still finds the same product, so matching ignores
        // diacritics.
        type(search, "losos");
        assertEquals(Collections.singletonList("Łosoś wędzony"), texts(list(home), R.id.promoProductTitleTv));
        // Matching reaches beyond titles: this query hits only a description, the next only tags.
        type(search, "pasieki");   // description
        assertEquals(Collections.singletonList("Miód gryczany"), texts(list(home), R.id.promoProductTitleTv));
        type(search, "grill");     // tags
        assertEquals(Collections.singletonList("Kiełbasa śląska"), texts(list(home), R.id.promoProductTitleTv));

        // Four matching products give the three sort orders something to reorder.
        type(search, "las");       // plastry, plastrach, śląska, Podlasiu: 4 products of 2 shops
        clickMenu(home, R.id.sort_asc_price);
        // Ascending by minimum price; the descending order below is its exact reverse.
        assertEquals(Arrays.asList("9.99zł", "14.99zł", "17.43zł", "29.00zł"), texts(list(home), R.id.promoProductPromoPriceTv));
        clickMenu(home, R.id.sort_desc_price);
        assertEquals(Arrays.asList("29.00zł", "17.43zł", "14.99zł", "9.99zł"), texts(list(home), R.id.promoProductPromoPriceTv));
        clickMenu(home, R.id.sort_discount_percent);
        // 29.00zł moves from first to last, so the discount order is independent of price.
        assertEquals(Arrays.asList("17.43zł", "14.99zł", "9.99zł", "29.00zł"), texts(list(home), R.id.promoProductPromoPriceTv));

        // Clearing the query brings back all four shop rows, drops the product rows and hides sort
        // again.
        type(search, "");
        assertEquals(4, all(list(home), R.id.shopItemContainer).size());
        assertTrue(all(list(home), R.id.promoProductTitleTv).isEmpty());
        assertFalse(menu.findItem(R.id.sort_action).isVisible());
    }

    @Test
    public void menuItemsShareMailRateAndShowDialogs() throws Exception {
        AllShopsActivity home = openHome().get();

        clickMenu(home, R.id.recommend_us);
        // The shared text must equal the app's share message resource.
        assertEquals(home.getString(R.string.share_app_msg), chosenIntent().getStringExtra(Intent.EXTRA_TEXT));

        clickMenu(home, R.id.write_to_us);
        Intent mail = chosenIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // Rate us ends in the market URI, so the https fallback of AppRater.rateNow is not taken
        // here.
        clickMenu(home, R.id.rate_us);
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.syvorio", rate.getDataString());

        clickMenu(home, R.id.about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        // The about title is the app name followed by v and the version name.
        assertEquals(home.getString(R.string.app_name) + " v1.1.1_release", shadowOf(about).getTitle().toString());
        assertEquals(home.getString(R.string.about_msg), shadowOf(about).getMessage().toString());

        clickMenu(home, R.id.legal_notices);
        AlertDialog legal = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(legal.isShowing());
        // The legal notices dialog shows the app name header and a single paragraph, numbered 1.,
        // titled with the Apache string.
        assertEquals(Collections.singletonList(home.getString(R.string.app_name)), texts(legal.getWindow().getDecorView(), R.id.about_app_name));
        assertEquals(Collections.singletonList("1. " + home.getString(R.string.Apache_title)),
                texts(legal.getWindow().getDecorView(), R.id.paragraph_item_title_tv));
    }
}
