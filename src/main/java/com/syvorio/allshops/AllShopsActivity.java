/*
 * Shows the shops as a two-column grid filled from a promotions cache keyed by a server update
 * timestamp, with pull-to-refresh, search and a menu of app actions. While resumed, the activity
 * listens on the event bus. A fetched status timestamp that differs from the stored one, or that
 * arrives while the list is empty, refreshes promotionsCache with that timestamp and saves it.
 * Fetched promotions go into the adapter, and then a link passed in as shared text opens the
 * matching magazine. Each registration made in onResume is undone in onPause in reverse order.
 */
package com.syvorio.allshops;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.byoutline.cachedfield.FieldState;
import com.byoutline.cachedfield.FieldStateListener;
import com.byoutline.secretsauce.utils.ViewUtils;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.syvorio.App;
import com.syvorio.BaseActivity;
import com.syvorio.R;
import com.syvorio.analytics.AnalyticsHelper;
import com.syvorio.api.Environment;
import com.syvorio.api.PromotionsService;
import com.syvorio.api.model.AllPromotions;
import com.syvorio.endpoints.EndpointsDialog;
import com.syvorio.events.EndpointChangedEvent;
import com.syvorio.events.NetworkStateEvent;
import com.syvorio.events.PromotionsFetchErrorEvent;
import com.syvorio.events.PromotionsFetchedEvent;
import com.syvorio.events.StatusFetchErrorEvent;
import com.syvorio.events.StatusFetchedEvent;
import com.syvorio.info.AppRater;
import com.syvorio.legalnotices.LegalNoticesDialog;
import com.syvorio.shop.ProductSortOrder;
import com.syvorio.shop.ShopActivity;
import com.syvorio.shop.ShopSelection;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicLong;

public class AllShopsActivity extends BaseActivity implements FieldStateListener, BaseActivity.SearchCallbacks {

    @BindView(R.id.shopsRecyler)RecyclerView shopsList;
    @BindView(R.id.emptyListInfoContainer)View emptyListInfoView;
    @BindView(R.id.swipeRefreshShops)SwipeRefreshLayout swipeRefreshShops;
    com.squareup.otto.Bus eventBus;
    /**
     * refreshPromos refreshes this on swipe, on resume and when the network reconnects.
     */
    com.byoutline.cachedfield.CachedField<Long> refreshTrigger;
    /**
     * Promotions keyed by update timestamp; onStatusFetched refreshes it with a new timestamp and
     * loadCachedPromos reposts the stored one.
     */
    com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long> promotionsCache;
    com.byoutline.cachedfield.utils.CachedFieldsWatcher loadingWatcher;
    SharedPreferences preferences;
    /**
     * Last status timestamp seen; loadCachedPromos treats zero as no timestamp and does not repost
     * then.
     */
    AtomicLong lastUpdateTimestamp;
    Environment environment;
    PromotionsService apiService;
    private AllShopsAdapter shopsAdapter;
    /**
     * Set in onCreateOptionsMenu so that onSearchQueryChanged can toggle the sort item.
     */
    private Menu optionsMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_shops);
        App.component.injectAllShopsActivity(this);
        // Binding must come before setupShopsList and setupRefresh, which use the bound views.
        ButterKnife.bind(this);

        setupToolbar();
        setTitle("");
        toolbar.setNavigationIcon(R.drawable.mz_ab_icon);

        onProgressVisibilityChanged(true);
        setupShopsList();
        setupRefresh();
        AppRater.appLaunched(this);
    }

    private void setupShopsList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        shopsAdapter = new AllShopsAdapter(this, this, this);
        shopsList.setLayoutManager(layoutManager);
        shopsList.setAdapter(shopsAdapter);
        shopsList.setHasFixedSize(true);
        // The empty-list view follows full data changes only; item-range notifications do not
        // reach updateEmptyView, because only onChanged is overridden.
        shopsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
                super.onChanged();
            }
        });
    }

    private void updateEmptyView() {
        boolean shouldShow = shopsAdapter.isEmpty();
        ViewUtils.setVisible(emptyListInfoView, shouldShow);
    }

    /**
     * Runs after each promotions update, so a shared link is resolved against the current shop
     * data.
     */
    private void handleSharedText() {
        Intent intent = getIntent();
        boolean hasMag = intent.hasExtra(Intent.EXTRA_TEXT);
        if (hasMag) {
            String urlFromExtra = intent.getStringExtra(Intent.EXTRA_TEXT);
            ViewUtils.showDebugToast(urlFromExtra);
            ShopSelection forMagazine = shopsAdapter.findMagazine(urlFromExtra);
            // The extra is removed once read, so a later promotions update does not open the same
            // magazine again.
            intent.removeExtra(Intent.EXTRA_TEXT);

            // An invalid selection is logged as a broken link with whatever shop was matched, and
            // the user gets a toast.
            if (forMagazine.isValid()) {
                ShopActivity.startAtMagazine(this, forMagazine.shop, forMagazine.magazineIndex);
            } else {
                AnalyticsHelper.trackBrokenLink(forMagazine.shop, urlFromExtra);
                ViewUtils.showToast(R.string.not_valid_mag);
            }
        }
    }

    public void setupRefresh() {
        swipeRefreshShops.setColorSchemeResources(R.color.primary, R.color.primary_text);
        swipeRefreshShops.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPromos();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.all_shops_menu, menu);
        getMenuInflater().inflate(R.menu.search_sort_menu, menu);
        // Sort stays hidden until a search query is entered; onSearchQueryChanged shows it.
        setMenuItemVisible(menu, R.id.sort_action, false);
        setupSearchView(menu, this);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search and home count as handled with no action here; unknown items go to the base
        // class.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_search:
            case android.R.id.home:
                break;
            case R.id.recommend_us:
                AnalyticsHelper.trackClick("Pole\u0107 Nas");
                shareApp();
                break;
            case R.id.write_to_us:
                AnalyticsHelper.trackClick("Uwagi i sugestie");
                sendFeedbackEmail(this);
                break;
            case R.id.rate_us:
                AnalyticsHelper.trackClick("Oceń Teraz");
                AppRater.rateNow(this);
                break;
            case R.id.about:
                AnalyticsHelper.trackClick("O Moich Zakupach");
                showAboutDialog();
                break;
            case R.id.legal_notices:
                AnalyticsHelper.trackClick("Informacje prawne");
                LegalNoticesDialog.createDialog(this).show();
                break;
            case R.id.endpoints:
                EndpointsDialog.createDialog(this).show();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onSortOrderChanged(ProductSortOrder productSortOrder) {
        applySortOrder(productSortOrder, shopsAdapter, shopsList);
    }

    private void showAboutDialog() {
        new android.support.v7.app.AlertDialog.Builder(this, R.style.SyvoRioAlertDialogStyle)
                .setTitle(getString(R.string.app_name) + " v1.1.1_release")
                .setMessage(R.string.about_msg)
                .setIcon(R.drawable.ic_shop)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private void shareApp() {
        ShareCompat.IntentBuilder.from(this)
                .setText(getString(R.string.share_app_msg))
                .setType("text/plain")
                .setSubject(getString(R.string.share_app_sub))
                .setChooserTitle(R.string.share_using)
                .startChooser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventBus.register(this);
        promotionsCache.addStateListener(this);
        // The callback is removed in onPause, so loading changes reach the view only while the
        // activity is resumed. The refresh indicator shows while any field loads.
        loadingWatcher.setListener(new com.byoutline.cachedfield.utils.CachedFieldsListener() {
            @Override
            public void loadingChanged(boolean anyLoading) {
                setRefreshing(anyLoading);
            }
        });
        // Cached promotions are reposted first so the grid can fill at once, and a fresh fetch
        // starts right after.
        loadCachedPromos();
        refreshPromos();
    }

    /**
     * Reposts only when the list is empty, a timestamp is stored and the cache state is not
     * NOT_LOADED. Example: a filled list with 1500 stored does nothing, while an empty list with
     * 1500 and a loaded cache posts the value for 1500 again.
     */
    private void loadCachedPromos() {
        long storedUpdateTimestamp = lastUpdateTimestamp.get();
        boolean shouldRepostCached = shopsAdapter.isEmpty() &&
                0 != storedUpdateTimestamp &&
                promotionsCache.getState() != FieldState.NOT_LOADED;
        if (shouldRepostCached) {
            promotionsCache.postValue(storedUpdateTimestamp);
        }
    }

    @Override
    public String getScreenName() {
        return "Ekran Wszystkich Sklep\u00f3w";
    }

    @Override
    protected void onPause() {
        loadingWatcher.setListener(null);
        promotionsCache.removeStateListener(this);
        eventBus.unregister(this);
        super.onPause();
    }

    @com.squareup.otto.Subscribe
    public void onPromosFetched(PromotionsFetchedEvent event) {
        shopsAdapter.updatePromotions(event.getValue());
        handleSharedText();
    }

    @com.squareup.otto.Subscribe
    public void onStatusFetched(StatusFetchedEvent event) {
        long timestamp = event.getValue();
        // getAndSet stores the new timestamp and returns the old one in one step. Example: stored
        // 100, event 100, filled list gives no refresh; event 200 refreshes with 200 and saves it;
        // event 100 with an empty list refreshes anyway.
        long storedValue = lastUpdateTimestamp.getAndSet(timestamp);
        boolean refreshNeeded = storedValue != timestamp || shopsAdapter.isEmpty();
        if (refreshNeeded) {
            promotionsCache.refresh(timestamp);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong("last_update_timestamp", timestamp);
            // apply writes in the background, so the event handler does not wait on storage.
            edit.apply();
        }
    }

    private void setRefreshing(final boolean refresh) {
        // Posting queues the change on the view's UI thread, so it works whichever thread reports
        // a loading change.
        swipeRefreshShops.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshShops.setRefreshing(refresh);
            }
        });
    }
    
    @com.squareup.otto.Subscribe
    public void onStatusFetchError(StatusFetchErrorEvent event) {
        // Errors flagged as not for the user are ignored; for the rest only the empty view is
        // updated.
        if (event.notifyUser) {
            onFetchFailed();
        }
    }

    @com.squareup.otto.Subscribe
    public void onAllPromosFetchError(PromotionsFetchErrorEvent event) {
        if (event.notifyUser) {
            onFetchFailed();
        }
    }

    // ==============================
    // Refresh
    // ==============================

    @com.squareup.otto.Subscribe
    public void onNetworkStateChanged(NetworkStateEvent event) {
        if (event.isConnected) {
            refreshPromos();
        }
    }

    @com.squareup.otto.Subscribe
    public void onEndpointChange(EndpointChangedEvent event) {
        // The new base URL is saved before the process restarts, so everything built with the old
        // endpoint is recreated.
        if (event != null && event.endpoint != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("endopoint_key_arg", event.endpoint.getBaseUrl());
            edit.apply();
            ProcessPhoenix.triggerRebirth(this);
        }
    }

    private void onFetchFailed() {
        updateEmptyView();
    }

    private void refreshPromos() {
        refreshTrigger.refresh();
    }

    @Override
    public void fieldStateChanged(FieldState state) {
        // State changes only produce a debug toast with the state name.
        ViewUtils.showDebugToast(state.name());
    }

    @Override
    public int getSearchResultsCount() {
        return shopsAdapter.getItemCount();
    }

    @Override
    public void onSearchQueryChanged(String query) {
        shopsAdapter.filter(query);
        // Sort is visible only while the query is non-empty; an empty or null query hides it.
        setMenuItemVisible(optionsMenu, R.id.sort_action, !TextUtils.isEmpty(query));
    }

    @Override
    public void setSearchExpanded(boolean expanded) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1001 reloads the adapter whatever the result code is.
            case 1001:
                shopsAdapter.refresh();
                break;
        }
    }

    // Makes the overflow menu show item icons via the hidden MenuBuilder method
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            // Only a menu whose class is simply named MenuBuilder is changed; a reflection failure
            // is rethrown unchecked instead of being ignored.
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
