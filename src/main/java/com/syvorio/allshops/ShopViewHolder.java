/*
 * Displays one shop's promotion and magazine counts, its logo and an unseen-magazines marker, and
 * reports row clicks to a ShopListener. ButterKnife fills the view fields in the constructor.
 * bindShop then updates them for whichever shop the holder is reused for, and the click handler
 * reads the shop that bindShop stored last.
 */
package com.syvorio.allshops;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvorio.R;
import com.syvorio.api.model.Shop;
import com.syvorio.utils.GrayscaleFilter;
import com.syvorio.utils.ImageLoader;

public class ShopViewHolder extends RecyclerView.ViewHolder {

    private final Context context;

    @BindView(R.id.magazinesCountTv)
    TextView magazinesCountTv;

    @BindView(R.id.shopLogoIv)
    ImageView shopLogoIv;

    @BindView(R.id.productsCountTv)
    TextView productsCountTv;

    @BindView(R.id.newMagazinesIv)
    View newMagazinesIv;

    private Shop shop;
    private float alpha = 1f;
    private final ShopListener listener;

    public ShopViewHolder(View itemView, ShopListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        this.listener = listener;
    }

    public void bindShop(Shop shop, boolean showNew) {
        // Stored before the null check, so binding null leaves the old views on screen but makes
        // later clicks do nothing.
        this.shop = shop;
        if (shop == null) {
            return;
        }
        ImageLoader.setText(productsCountTv, Integer.toString(shop.getPromosNumber()));
        ImageLoader.setText(magazinesCountTv, Integer.toString(shop.getMagazinesCount()));
        // Shops without content are dimmed and greyed out
        boolean empty = shop.isEmpty();
        alpha = empty ? 0.3f : 1f;
        magazinesCountTv.setAlpha(alpha);
        productsCountTv.setAlpha(alpha);

        ImageLoader.load(shop.logoUrl, shopLogoIv, context, R.drawable.icon_logo);
        if (empty) {
            shopLogoIv.setColorFilter(GrayscaleFilter.getInstance().getFilter());
        } else {
            // The filter is cleared for non-empty shops because holders are reused and may still
            // carry the grey filter from an earlier empty shop.
            shopLogoIv.setColorFilter(null);
        }
        ImageLoader.setVisible(newMagazinesIv, showNew);
    }

    @OnClick(R.id.shopItemContainer)
    public void onShowMoreClick() {
        // Empty shops are shown but do not react to clicks.
        if (listener != null && shop != null && !shop.isEmpty()) {
            listener.onShowMore(shop);
        }
    }
}
