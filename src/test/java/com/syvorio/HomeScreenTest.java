/*
 * Covers the home screen end to end against the mock environment: start-up wiring, the shop list,
 * failure and refresh paths, shared magazine links, the environment picker, the rate prompt and
 * app info. Some tests first rebuild the app's components around a DataModule subclass through
 * useDataModule, then open an activity that uses the overridden provider. Results are read from
 * views, preferences, started intents, toasts and the tracker's hits.
 */
package com.syvorio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toolbar;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.syvorio.allshops.AllShopsActivity;
import com.syvorio.allshops.AllShopsAdapter;
import com.syvorio.analytics.AnalyticsHelper;
import com.syvorio.api.Environment;
import com.syvorio.api.PromotionsService;
import com.syvorio.api.model.AllPromotions;
import com.syvorio.api.model.Shop;
import com.syvorio.di.AppComponentImpl;
import com.syvorio.di.AppModule;
import com.syvorio.di.CoreComponent;
import com.syvorio.di.CoreComponentImpl;
import com.syvorio.di.DataModule;
import com.syvorio.di.LongProvider;
import com.syvorio.info.AppInfo;
import com.syvorio.info.AppRater;
import com.syvorio.shop.ShopActivity;
import com.syvorio.shop.ShopHolder;
import com.syvorio.shop.ShopSelection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: start, shop list, refresh, shared links, environments, rate prompt and app info. */
public class HomeScreenTest extends ScreensTestBase {

    /**
     * A magazine url that the mock data places at index 1 of Market Złoty Kłos. The link test and
     * the lookup test both use it.
     */
    private static final String MAG_102 = "http://m.nexterio.example/gazetka/102";

    @Test
    public void startSetsUpTheAppAndOpensHomeWithToolbar() throws Exception {
        // The app component and the core component read through the secretsauce base must hand out
        // one and the same bus.
        assertNotNull(App.component);
        assertSame(App.component.bus(), com.byoutline.secretsauce.BaseApp.getCoreComponent().bus());
        // Picasso's private fields are read by reflection. After start the singleton must exist
        // and use RGB_565 bitmaps.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        assertNotNull(picasso);
        Field config = Picasso.class.getDeclaredField("defaultBitmapConfig");
        config.setAccessible(true);
        assertEquals(Bitmap.Config.RGB_565, config.get(picasso));

        AllShopsActivity home = openHome().get();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertNotNull(home.getActionBar());
        assertTrue(isShown(home.findViewById(R.id.appNameLogoIv)));
        assertNotNull(toolbar.getNavigationIcon());
    }

    @Test
    public void homeListsShopsByOrderWithCountsDimmingAndNewBadge() throws Exception {
        AllShopsActivity home = openHome().get();
        // Rows appear in display order. The third carries the new badge; the last, with no
        // products or magazines, is dimmed.
        assertEquals(Arrays.asList("2/1", "2/1", "5/2 new", "0/0 dimmed"), shopRows(home));
        // The timestamp of the fetched data set is stored in the default preferences.
        assertEquals(1765000000L, PreferenceManager.getDefaultSharedPreferences(app)
                .getLong("last_update_timestamp", 0));
    }

    @Test
    public void failedPromotionsFetchKeepsHomeRunningAndShowsEmptyView() throws Exception {
        // Every promotions fetch throws IOException, and the home screen must survive it.
        useDataModule(new ModuleFactory() {
            @Override
            public DataModule create(App app, Bus bus) {
                return new DataModule(app, bus) {
                    @Override
                    public com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long> createAllPromotionsValueProvider(
                            PromotionsService service) {
                        return arg -> {
                            throw new IOException("offline");
                        };
                    }
                };
            }
        });
        // Not opened through openHome, which waits for shop rows that never appear in this case.
        final AllShopsActivity home = Robolectric.buildActivity(AllShopsActivity.class).setup().get();
        // The empty-list container must become visible in place of the rows.
        waitFor(() -> isShown(home.findViewById(R.id.emptyListInfoContainer)));
        assertFalse(home.isFinishing());
        assertTrue(shopRows(home).isEmpty());
    }

    @Test
    public void swipeAndRegainedConnectionEachFetchStatusAgain() throws Exception {
        // Counts calls to the wrapped timestamp provider, one per status fetch.
        final AtomicInteger statusFetches = new AtomicInteger();
        useDataModule(new ModuleFactory() {
            @Override
            public DataModule create(App app, Bus bus) {
                return new DataModule(app, bus) {
                    @Override
                    public LongProvider createUpdateTimestampProvider(PromotionsService service) {
                        // Keeps the module's own provider so results stay genuine; the wrapper
                        // only adds the count.
                        final LongProvider real = super.createUpdateTimestampProvider(service);
                        return () -> {
                            statusFetches.incrementAndGet();
                            return real.get();
                        };
                    }
                };
            }
        });
        AllShopsActivity home = openHome().get();
        // Baseline taken after start-up, so only the swipe and the broadcast are counted.
        final int before = statusFetches.get();

        View swipe = home.findViewById(R.id.swipeRefreshShops);
        long t = SystemClock.uptimeMillis();
        // A synthetic pull-down: press near the top, drag 290 px down, release, all within 100 ms.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        waitFor(() -> statusFetches.get() == before + 1);

        // A connectivity broadcast reporting a connection must cause exactly one more fetch.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        waitFor(() -> statusFetches.get() == before + 2);
    }

    @Test
    public void sharedMagazineLinkOpensItsShopOrReportsABrokenLink() throws Exception {
        // Sharing a known magazine url into home starts ShopActivity for its shop and selects that
        // magazine.
        openHomeSharing(MAG_102);
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("Market Złoty Kłos", shop.getStringExtra("shop_arg"));
        assertEquals(1, ShopHolder.getInstance().getMagazineIndex("Market Złoty Kłos"));

        String unknown = "http://m.nexterio.example/gazetka/999";
        // An unknown url starts nothing, shows the not-valid toast and logs the url as the hit's
        // label.
        openHomeSharing(unknown);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.not_valid_mag), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        Map<String, String> hit = lastHit();
        assertEquals("Błędny Link z MojaGazetka", hit.get("category"));
        assertEquals(unknown, hit.get("label"));
    }

    @Test
    public void choosingAnotherEnvironmentSavesItAndRestartsTheProcess() throws Exception {
        AllShopsActivity home = openHome().get();
        shadowOf(home).clickMenuItem(R.id.endpoints);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<View> rows = new ArrayList<>();
        // Each row is taken as the parent of its name view. Rows are expected in Environment
        // ordinal order.
        for (View name : all(dialog.getWindow().getDecorView(), R.id.endpointNameTv)) {
            rows.add((View) name.getParent());
        }
        assertEquals(Environment.values().length, rows.size());
        for (Environment env : Environment.values()) {
            View row = rows.get(env.ordinal());
            assertEquals(env.label, ((TextView) row.findViewById(R.id.endpointNameTv)).getText().toString());
            // Only MOCK is checked, matching the url the base class stored before the test.
            assertEquals(env == Environment.MOCK,
                    ((RadioButton) row.findViewById(R.id.endpointRadioBtn)).isChecked());
        }

        // Choosing the environment already in use saves nothing and starts nothing.
        rows.get(Environment.MOCK.ordinal()).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Choosing another environment saves its base url and restarts the process through
        // ProcessPhoenix.
        rows.get(Environment.DEV.ordinal()).performClick();
        assertEquals(Environment.DEV.getBaseUrl(), PreferenceManager.getDefaultSharedPreferences(app)
                .getString("endopoint_key_arg", null));
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratePromptComesOnceDueAndRateNowOpensTheStorePage() throws Exception {
        // Five launches, the first four days ago. Opening home makes six, one short of seven, so
        // no prompt appears.
        SharedPreferences rater = app.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        rater.edit().putLong("launch_count", 5)
                .putLong("first_launch", System.currentTimeMillis() - 4L * 24 * 3600 * 1000).commit();
        AllShopsActivity home = openHome().get();
        assertEquals(6, rater.getLong("launch_count", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The seventh launch, with more than three days gone, shows the dialog.
        AppRater.appLaunched(home);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The looper is idled after the click so posted work runs before the hit and intent are
        // read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> hit = lastHit();
        assertEquals("Dialog Oceny", hit.get("category"));
        assertEquals("Oceń teraz", hit.get("action"));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.syvorio", store.getDataString());
    }

    @Test
    public void appInfoReadsTheAppsOwnPackage() {
        // Label, version code and version name come from the app's own package info.
        AppInfo info = AppInfo.load(app);
        assertEquals(app.getString(R.string.app_name), info.getLabel());
        assertEquals(1, info.getVersionCode());
        assertEquals("1.1.1_release", info.getVersionName());
    }

    @Test
    public void magazineLookupAndShopHolderRejectWhatTheyDoNotHold() throws Exception {
        // Loads the mock promotions asset with the app's Gson, so the adapter is tested without
        // any screen.
        AllPromotions promotions = new DataModule(app, App.component.bus()).createGson().fromJson(
                new InputStreamReader(app.getAssets().open("mock/v1/all/1765000000.json"), StandardCharsets.UTF_8),
                AllPromotions.class);
        AllShopsAdapter adapter = new AllShopsAdapter(app, null, null);
        adapter.updatePromotions(promotions);

        // A match yields the shop and the magazine's position within it; 201 is the first magazine
        // of Delikatesy Pod Dębem.
        ShopSelection found = adapter.findMagazine("http://m.nexterio.example/gazetka/201");
        assertTrue(found.isValid());
        assertEquals("Delikatesy Pod Dębem", found.shop.name);
        assertEquals(0, found.magazineIndex);
        // Unknown, empty and null urls all give an invalid selection instead of an exception.
        for (String url : new String[] {"http://m.nexterio.example/gazetka/999", "", null}) {
            assertFalse(url, adapter.findMagazine(url).isValid());
        }

        Shop market = adapter.findMagazine(MAG_102).shop;
        // With a shop held, another name, an empty name and null still give null and index 0.
        ShopHolder.getInstance().setShop(market, 1);
        for (String name : new String[] {"Sklepik Łąkowy", "", null}) {
            assertNull(ShopHolder.getInstance().getShopByName(name));
            assertEquals(0, ShopHolder.getInstance().getMagazineIndex(name));
        }
    }

    // ==============================
    // Helpers
    // ==============================

    private interface ModuleFactory {
        DataModule create(App app, Bus bus);
    }

    /** Rebuilds the app's components as App.initInjection does, with another DataModule. */
    private void useDataModule(ModuleFactory factory) {
        // A fresh core component is built first, so the new DataModule gets its bus.
        CoreComponent core = CoreComponentImpl.builder().module(new AppModule(app)).build();
        // Both components are replaced on the app, so activities opened afterwards use the
        // overridden module.
        app.setComponents(AppComponentImpl.builder().module(factory.create(app, core.bus())).build(), core);
    }

    private AllShopsActivity openHomeSharing(String text) throws Exception {
        // A plain text share, carrying the url the way another app would send a link.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        final AllShopsActivity home = Robolectric.buildActivity(AllShopsActivity.class, share).setup().get();
        // Returns only once shop rows have appeared.
        waitFor(() -> home.findViewById(R.id.shopItemContainer) != null);
        return home;
    }

    private static Map<String, String> lastHit() {
        List<Map<String, String>> hits = AnalyticsHelper.getTracker().hits;
        // The newest hit is the last element of the list.
        return hits.get(hits.size() - 1);
    }

    /** Each shop row as "products/magazines", then " new" and " dimmed" when shown so. */
    private static List<String> shopRows(AllShopsActivity home) {
        List<String> rows = new ArrayList<>();
        for (View row : all(home.findViewById(R.id.shopsRecyler), R.id.shopItemContainer)) {
            TextView products = row.findViewById(R.id.productsCountTv);
            TextView magazines = row.findViewById(R.id.magazinesCountTv);
            // The new badge is looked up from the row's parent, not from the container itself.
            boolean isNew = isShown(((View) row.getParent()).findViewById(R.id.newMagazinesIv));
            // Marked dimmed only when both counts are partly transparent.
            rows.add(products.getText() + "/" + magazines.getText() + (isNew ? " new" : "")
                    + (products.getAlpha() < 1f && magazines.getAlpha() < 1f ? " dimmed" : ""));
        }
        return rows;
    }
}
