/*
 * Backs a RecyclerView with one displayed list, items, which is built from two backing lists,
 * shops and products. updatePromotions refills both backing lists, sorts the shops and shows them.
 * It then starts ProductMetaTask, which calls getSearchMeta on every product off the main thread.
 * filter later rebuilds items from one list or the other. The synchronized methods share the
 * adapter's lock, so the background pass does not interleave with a refill or a filter on the
 * lists.
 */
package com.syvorio.allshops;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvorio.App;
import com.syvorio.R;
import com.syvorio.api.MagazineStatusCache;
import com.syvorio.api.model.AllPromotions;
import com.syvorio.api.model.Magazine;
import com.syvorio.api.model.Product;
import com.syvorio.api.model.Shop;
import com.syvorio.shop.ProductSortOrder;
import com.syvorio.shop.ShopSelection;
import com.syvorio.shop.SortOrderListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the sorted shop list or, while a search term is set, the matching products.
 * onSortOrderSelected reorders whichever of the two is currently shown.
 */
public class AllShopsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SortOrderListener {

    private final Context context;
    private LayoutInflater inflater;
    private ProductListener listener;
    private ShopListener shopListener;
    /**
     * What the view currently shows; shops and products are the sources it is rebuilt from.
     */
    private List<ListItem> items = new ArrayList<>();
    private List<Product> products = new ArrayList<>();
    private List<Shop> shops = new ArrayList<>();
    MagazineStatusCache magazineStatusCache;
    private final int productImageSize;
    private Shop.ShopComparator shopComparator;

    public AllShopsAdapter(Context context, ProductListener listener, ShopListener shopListener) {
        super();
        // Injection fills magazineStatusCache. It has to happen here, because onBindViewHolder uses it for
        // every shop row.
        App.component.injectAllShopsAdapter(this);
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.shopListener = shopListener;
        this.context = context;
        // Read once here and handed to each product holder it creates.
        productImageSize = context.getResources().getDimensionPixelSize(R.dimen.product_photo_height);
        shopComparator = new Shop.ShopComparator();
    }

    // View type 0 is a shop row, 1 and 2 are product rows
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.shop_item, parent, false);
                viewHolder = new ShopViewHolder(view, shopListener);
                break;
            case 1:
            case 2:
                view = inflater.inflate(R.layout.product_list_item, parent, false);
                viewHolder = new ProductViewHolder(view, listener, context, productImageSize);
                break;
            default:
                throw new IllegalStateException("Unknown view type");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row's view type comes from the item itself. A type 0 item must be a Shop and a type
        // 1 or 2 item must be a Product, or the casts below throw.
        ListItem item = items.get(position);
        switch (getItemViewType(position)) {
            case 0:
                Shop shop = (Shop) item;
                ((ShopViewHolder) holder).bindShop(shop, magazineStatusCache.hasUnseenMagazine(shop));
                break;
            case 1:
            case 2:
                Product product = (Product) item;
                ((ProductViewHolder) holder).bindProductDetails(product, true);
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

    public synchronized void updatePromotions(AllPromotions promotions) {
        // A null result is ignored and the current lists are kept. Otherwise any active search is
        // dropped, because items is reset to the sorted shops.
        if (promotions != null) {
            products.clear();
            shops.clear();
            items.clear();
            products.addAll(promotions.getAllProductsOnly());
            shops.addAll(promotions.shops);
            Collections.sort(shops, shopComparator);
            items.addAll(shops);
            // Runs on the shared thread pool. It waits for this adapter's lock, which
            // updatePromotions holds until it returns.
            new ProductMetaTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            notifyDataSetChanged();
        }
    }

    public synchronized void attachSearchMeta() {
        List<Product> localProducts = new ArrayList<>();
        if (products != null) {
            localProducts.addAll(products);
            for (Product product : localProducts) {
                product.getSearchMeta();
            }
            products.clear();
            products.addAll(localProducts);
        }
        localProducts.clear();
    }

    /**
     * An empty or null term shows all shops in their sorted order; any other term shows the
     * products for which containsSearchTerm is true. Items are rebuilt from scratch, so a sort
     * chosen earlier through onSortOrderSelected does not carry over.
     */
    public synchronized void filter(String newText) {
        items.clear();
        if (TextUtils.isEmpty(newText)) {
            items.addAll(shops);
        } else {
            for (Product product : products) {
                if (product.containsSearchTerm(newText)) {
                    items.add(product);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The break leaves only the magazine loop, so the scan goes on over later shops and the last
     * match wins. With an empty url or no match, the ShopSelection comes back as constructed.
     * Example: a shop whose magazines have urls a and b, searched for b, gives that shop and
     * magazineIndex 1.
     */
    public ShopSelection findMagazine(String magazineUrl) {
        ShopSelection result = new ShopSelection();
        if (!TextUtils.isEmpty(magazineUrl)) {
            for (Shop shop : shops) {
                int i = 0;
                for (Magazine magazine : shop.magazines) {
                    if (!TextUtils.isEmpty(magazine.url) && magazine.url.equals(magazineUrl)) {
                        result.shop = shop;
                        result.magazineIndex = i;
                        break;
                    }
                    i++;
                }
            }
        }
        return result;
    }

    @Override
    public void onSortOrderSelected(ProductSortOrder sortOrder) {
        // Sorts the displayed list in place, so shops or search results are reordered while the
        // backing shops and products lists keep their order.
        Collections.sort(items, sortOrder.comparator);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Looks only at products, so an adapter that shows shops carrying no products still reports
     * empty.
     */
    public synchronized boolean isEmpty() {
        return products == null || products.isEmpty();
    }

    public class ProductMetaTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            attachSearchMeta();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after the background pass, so the rows are redrawn once
            // every product has been through getSearchMeta.
            super.onPostExecute(aVoid);
            notifyDataSetChanged();
        }

    }

}
