/*
 * Displays one shop: a collapsing header with its logo, one tab per magazine, and a two-column
 * grid of that magazine's header card and products, with search across all the shop's products.
 * Callers launch it through start or startAtMagazine, which park the Shop in the ShopHolder
 * singleton and pass only its name; onCreate reads the shop back by that name. Tab selection,
 * search queries and sort changes all feed ShopProductsAdapter, which owns the visible item list.
 * An app bar offset listener toggles the toolbar title and icon tint as the header collapses and
 * expands.
 */
package com.syvorio.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvorio.App;
import com.syvorio.BaseActivity;
import com.syvorio.R;
import com.syvorio.allshops.ProductListener;
import com.syvorio.analytics.AnalyticsHelper;
import com.syvorio.api.MagazineStatusCache;
import com.syvorio.api.model.Magazine;
import com.syvorio.api.model.Shop;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ShopActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        BaseActivity.SearchCallbacks, ProductListener, UrlClickListener {

    @BindView(R.id.shopCoverIv) ImageView shopCoverIv;
    @BindView(R.id.shopsRecyler) RecyclerView productsList;
    @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_title_tv) TextView toolbarTitleTv;
    @BindView(R.id.tabLayout) TabLayout magazineTabs;
    @BindColor(R.color.primary_dark) int primaryDark;
    @BindDimen(R.dimen.elevation) float elevation;
    @BindDimen(R.dimen.toolbar_offset) int toolbarOffset;

    /**
     * Set by ShopActivityMembersInjector during onCreate and read by setupMagazineTabs for each
     * tab's red dot.
     */
    MagazineStatusCache magazineStatusCache;

    private ShopProductsAdapter adapter;
    private Shop shop;
    private Menu menu;
    private SearchView searchView;
    SimpleDateFormat dateFormat;
    /**
     * Last tint applied to the menu and navigation icons; tintIcons compares against it to skip
     * repeat work. It starts at 0, so any nonzero tint is applied on the first call.
     */
    private int iconTint;
    /**
     * Starting magazine index read from ShopHolder; setupMagazineTabs selects the tab whose index
     * matches it.
     */
    private int selectedMagazineIndex;

    public static void start(Activity activity, Shop shop) {
        startAtMagazine(activity, shop, 0);
    }

    public static void startAtMagazine(Activity activity, Shop shop, int magazineIdx) {
        // Only indexes below the magazine count pass; with 3 magazines, index 3 returns without
        // starting anything.
        if (activity != null && shop != null && shop.magazines != null && magazineIdx < shop.magazines.size()) {
            AnalyticsHelper.trackShopTraffic(shop, shop.magazines.get(magazineIdx));
            Intent intent = new Intent(activity, ShopActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("shop_arg", shop.name);
            // The Shop object does not travel in the intent; only its name does, and ShopHolder
            // keeps the object and index for readIntentExtras to look up.
            ShopHolder.getInstance().setShop(shop, magazineIdx);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1001);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected first because setupMagazineTabs reads magazineStatusCache.
        App.component.injectShopActivity(this);
        setContentView(R.layout.activity_single_shop);
        ButterKnife.bind(this);
        setupToolbar();
        // Must run before setupHeader and setupProductsList, which both read shop, and before the
        // tabs are built, which read selectedMagazineIndex.
        readIntentExtras();
        setupHeader();
        setSearchEnabled(true);
        setupProductsList();
        setupAppBarListener();
    }

    private void tintIcons(int tint) {
        // Does nothing until onCreateOptionsMenu has stored the menu, and nothing when the
        // requested tint is already applied.
        if (toolbar != null && menu != null && iconTint != tint) {
            for (int j = 0; j < menu.size(); j++) {
                menu.getItem(j).getIcon().setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
            }
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
            }
            iconTint = tint;
        }
    }

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public boolean wasCollapsed;

            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Collapsed means scrolled past toolbarOffset: with toolbarOffset 100, offset -150
                // counts as collapsed and -50 does not.
                boolean collapsed = offset < -toolbarOffset;
                // When the header expands again while a search is open, the search action view is
                // closed.
                if (wasCollapsed && !collapsed && toolbar != null && !searchView.isIconified()) {
                    toolbar.collapseActionView();
                }
                com.byoutline.secretsauce.utils.ViewUtils.setVisible(toolbarTitleTv, collapsed);
                // White icons over the collapsed bar, primaryDark icons over the expanded header.
                tintIcons(collapsed ? Color.WHITE : primaryDark);
                wasCollapsed = collapsed;
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared first because inflate appends, so recreating the menu would
        // otherwise duplicate its items.
        menu.clear();
        getMenuInflater().inflate(R.menu.search_sort_menu, menu);
        this.menu = menu;
        searchView = setupSearchView(menu, this);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
        case android.R.id.home:
            // If onBackPressed throws IllegalStateException, the home item falls back to the base
            // class handling.
            try {
                onBackPressed();
                handled = true;
            } catch (IllegalStateException e) {
                handled = super.onOptionsItemSelected(item);
            }
            break;
        default:
            handled = super.onOptionsItemSelected(item);
            break;
        }
        return handled;
    }

    @Override public void onSortOrderChanged(ProductSortOrder order) {
        applySortOrder(order, adapter, productsList);
    }

    @Override public void setupToolbar() {
        super.setupToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override public String getScreenName() {
        return AnalyticsHelper.describeShop(shop);
    }

    private void setupHeader() {
        if (shop != null) {
            Picasso.with(this)
                    .load(shop.logoUrl)
                    .placeholder(R.drawable.icon_logo)
                    .into(shopCoverIv);
            setTitle(shop.name);
            // Tabs are hidden when the shop has only one magazine.
            com.byoutline.secretsauce.utils.ViewUtils.setVisible(magazineTabs, !shop.hasOnlyOneMagazine());
            magazineTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        magazineTabs.setOnTabSelectedListener(this);
        dateFormat = new SimpleDateFormat("dd EEEE", Locale.getDefault()); //e.g. 30 Friday
        ViewCompat.setElevation(appBarLayout, elevation);
        ViewCompat.setElevation(magazineTabs, elevation);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("shop_arg")) {
            final String shopName = intent.getStringExtra("shop_arg");
            // Both lookups fall back to defaults, a null shop and index 0, when ShopHolder now
            // holds a shop with another name.
            shop = ShopHolder.getInstance().getShopByName(shopName);
            selectedMagazineIndex = ShopHolder.getInstance().getMagazineIndex(shopName);
        }
    }

    private void setupProductsList() {
        adapter = new ShopProductsAdapter(this, this, this, shop);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(adapter.createSpanSizeLookup(2));
        // The adapter must already exist here, because adding or selecting a tab calls
        // onTabSelected, which calls adapter.selectMagazine.
        setupMagazineTabs();
        productsList.addItemDecoration(new com.byoutline.secretsauce.views.SpaceItemDecoration(this));
        productsList.setLayoutManager(layoutManager);
        productsList.setAdapter(adapter);
    }

    private void setupMagazineTabs() {
        if (shop != null && shop.magazines != null) {
            // Set scrollable mode only if there are more than 3 tabs.
            if (shop.magazines.size() > 3) {
                magazineTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                magazineTabs.setTabMode(TabLayout.MODE_FIXED);
            }
            int index = 0;
            // Add magazine tabs.
            for (Magazine magazine : shop.magazines) {
                // A magazine with null products gets no tab, while index still counts it, so index
                // stays that magazine's position in shop.magazines.
                if (magazine != null && magazine.products != null) {
                    // An untitled magazine gets a numbered title: the third magazine, index 2, is
                    // formatted with magazine_number and 3.
                    String tabTitle = TextUtils.isEmpty(magazine.title) ?
                            getString(R.string.magazine_number, index + 1) :
                            magazine.title;
                    TabLayout.Tab tab = magazineTabs.newTab().setText(tabTitle).setCustomView(R.layout.custom_tab_item);
                    // magazineStatusCache decides whether the tab carries a red dot.
                    if (magazineStatusCache.shouldShow(magazine)) {
                        tab.setIcon(R.drawable.red_dot);
                    }
                    magazineTabs.addTab(tab);

                    if (index == selectedMagazineIndex) {
                        tab.select();
                    }
                }
                index++;
            }
        }
    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
        applyTabFont(tab, "Bariol_Bold.otf");
        // The tab position is passed directly as the magazine index, and the list jumps back to
        // the top.
        adapter.selectMagazine(tab.getPosition());
        productsList.scrollToPosition(0);
    }

    private void applyTabFont(TabLayout.Tab tab, String fontName) {
        View view = tab.getCustomView();
        if (view != null) {
            // The custom tab layout must hold its label under android.R.id.text1; without that
            // view the font is left unchanged.
            TextView tabTextView = view.findViewById(android.R.id.text1);
            if (tabTextView != null) {
                Typeface typeface = com.byoutline.secretsauce.utils.FontCache.get(fontName, this);
                tabTextView.setTypeface(typeface);
            }
        }
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
        applyTabFont(tab, "Bariol_Regular.otf");
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override public void onUrlClick(String url) {
        // Null or empty URLs are ignored.
        if (!TextUtils.isEmpty(url)) {
            showImagePreview(url);
        }
    }

    @Override public int getSearchResultsCount() {
        return 0;
    }

    @Override public void onSearchQueryChanged(String query) {
        boolean searchEmpty = TextUtils.isEmpty(query);

        // Tabs show only when the query is empty and either no shop is loaded or it has more than
        // one magazine.
        com.byoutline.secretsauce.utils.ViewUtils.setVisible(magazineTabs, searchEmpty && (shop == null || !shop.hasOnlyOneMagazine()));
        if (!searchEmpty) {
            adapter.filterProducts(query);
        } else {
            // Clearing the query restores the items of the magazine whose tab is selected instead
            // of the search results.
            adapter.selectMagazine(magazineTabs.getSelectedTabPosition());
        }

        ViewCompat.setNestedScrollingEnabled(productsList, searchEmpty);
    }

    @Override public void setSearchExpanded(boolean expanded) {
        if (expanded) {
            // Opening search collapses the app bar; closing search leaves the app bar where it is.
            appBarLayout.setExpanded(false);
        }
    }
}
