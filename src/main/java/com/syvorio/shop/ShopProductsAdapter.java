/*
 * Feeds the shop grid from a single items list holding either one magazine header followed by that
 * magazine's products, or the products matching a search. setShopWithMagazine stores the shop and
 * collects the products of every non-empty magazine into allProducts for searching. selectMagazine
 * rebuilds items for one magazine and marks it opened in magazineStatusCache, while filterProducts
 * rebuilds items from allProducts. Each ListItem's type chooses its holder, and the span lookup
 * makes magazine headers fill a whole row.
 */
package com.syvorio.shop;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvorio.App;
import com.syvorio.R;
import com.syvorio.allshops.ListItem;
import com.syvorio.allshops.ProductListener;
import com.syvorio.allshops.ProductViewHolder;
import com.syvorio.analytics.AnalyticsHelper;
import com.syvorio.api.MagazineStatusCache;
import com.syvorio.api.model.Magazine;
import com.syvorio.api.model.Product;
import com.syvorio.api.model.Shop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SortOrderListener {
    private final Context context;
    private final int photoHeight;
    MagazineStatusCache magazineStatusCache;
    /**
     * Everything the RecyclerView shows; adapter positions index directly into this list.
     */
    private List<ListItem> items = new ArrayList<>();
    /**
     * Products from every non-empty magazine, searched by filterProducts.
     */
    private List<Product> allProducts = new ArrayList<>();
    private List<ListItem> pendingItems = new ArrayList<>();
    private LayoutInflater inflater;
    private ProductListener productListener;
    private UrlClickListener urlListener;
    private Shop shop;
    private int shopColor;
    private int selectedMagazineIndex;

    public ShopProductsAdapter(Context context, ProductListener productListener, UrlClickListener urlListener, Shop shop) {
        // Injection runs before setShop so magazineStatusCache is ready for any selectMagazine
        // call.
        App.component.injectShopProductsAdapter(this);
        inflater = LayoutInflater.from(context);
        this.productListener = productListener;
        this.urlListener = urlListener;
        this.context = context;
        photoHeight = context.getResources().getDimensionPixelSize(R.dimen.product_photo_height);
        setShop(shop);
    }

    public void setShop(Shop shop) {
        // -1 selects no magazine, so items stays empty until selectMagazine runs, for example from
        // a tab selection.
        setShopWithMagazine(shop, -1);
    }

    public void setShopWithMagazine(Shop shop, int magazineIndex) {
        this.shop = shop;
        // allProducts is rebuilt on every call, so calling again does not duplicate products.
        allProducts.clear();
        if (shop != null) {
            shopColor = shop.getIntColor();
            if (magazineIndex > -1) {
                selectMagazine(magazineIndex);
            }
            if (shop.magazines != null) {
                for (int i = 0; i < shop.magazines.size(); i++) {
                    Magazine m = shop.magazines.get(i);
                    // isEmpty is called on each entry, so shop.magazines must not contain null
                    // here.
                    if (!m.isEmpty()) {
                        allProducts.addAll(m.products);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Types 1 and 2 build a product card and type 3 a magazine header; any other type throws.
        switch (viewType) {
            case 1:
            case 2:
                View productView = inflater.inflate(R.layout.product_list_item, parent, false);
                holder = new ProductViewHolder(productView, productListener, context, photoHeight);
                break;
            case 3:
                View magazineView = inflater.inflate(R.layout.magazine_list_item, parent, false);
                holder = new MagazineViewHolder(magazineView, shopColor, this.urlListener);
                break;
            default:
                throw new IllegalStateException("Unknown view type");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);

        switch (getItemViewType(position)) {
            case 1:
            case 2:
                // The casts rely on getType matching the object: types 1 and 2 must be Product,
                // and type 3 must be Magazine.
                Product product = (Product) item;
                ((ProductViewHolder) holder).bindProduct(product);
                break;
            case 3:
                // Magazine headers are added only by selectMagazine, which requires a shop;
                // shop.name goes to the holder for cover-click analytics.
                Magazine magazine = (Magazine) item;
                ((MagazineViewHolder) holder).bind(magazine, shop.name);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void selectMagazine(int magazineIdx) {
        // An index at or past the magazine count is ignored, and the current items stay on screen.
        if (shop != null && shop.magazines != null && shop.magazines.size() > magazineIdx) {
            items.clear();
            Magazine magazine = shop.magazines.get(magazineIdx);
            AnalyticsHelper.trackMagazineClick(shop, magazine);
            items.add(magazine);
            // The header always comes first; a magazine with no products shows only its header.
            if (magazine.products != null && magazine.products.size() > 0) {
                items.addAll(magazine.products);
            }
            notifyDataSetChanged();
            selectedMagazineIndex = magazineIdx;
            // Opening a magazine is recorded in magazineStatusCache, which ShopActivity consults
            // when deciding on a tab's red dot.
            magazineStatusCache.markOpened(magazine);
        }
    }

    @Override
    public void onSortOrderSelected(ProductSortOrder order) {
        // The whole items list is sorted, so the comparator receives the magazine header as well
        // as products.
        Collections.sort(items, order.comparator);
        notifyDataSetChanged();
    }

    public void filterProducts(String searchQuery) {
        // Search results carry no magazine header, so every cell in them spans a single column.
        items.clear();

        for (Product product : allProducts) {
            if (product.containsSearchTerm(searchQuery)) {
                items.add(product);
            }
        }
        notifyDataSetChanged();
    }

    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup(final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With spanCount 2, a header of type 3 fills a row while products sit two per row.
                return getItemViewType(position) == 3 ? spanCount : 1;
            }
        };
    }

}
