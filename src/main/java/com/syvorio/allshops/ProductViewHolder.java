/*
 * Shows one product in a list row and turns taps on the row and on its share icon into calls on a
 * ProductListener. The constructor binds the views and registers the holder as the row's click and
 * long-click listener. bindProductDetails fills texts, prices, image and highlight from a Product
 * and keeps the product, so the click handlers report the one bound last. A null product is
 * stored, but the views keep what was bound before.
 */
package com.syvorio.allshops;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.syvorio.R;
import com.syvorio.api.model.Product;
import com.squareup.picasso.Picasso;

public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    @BindDimen(R.dimen.promo_corner_radius)
    int promoCornerRadius;
    @BindView(R.id.shopNameContainerCv)
    CardView shopNameContainerCv;
    @BindView(R.id.promoProductRegularPriceTv)
    TextView promoProductRegularPriceTv;
    @BindView(R.id.promoProductPromoPriceTv)
    TextView promoProductPromoPriceTv;
    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.promoProductTimeLeftTv)
    TextView promoProductTimeLeftTv;
    @BindView(R.id.promoProductTitleTv)
    TextView promoProductTitleTv;
    @BindView(R.id.promoProductImgIv)
    ImageView promoProductImgIv;
    @BindView(R.id.shopNameTv)
    TextView shopNameTv;
    @BindView(R.id.promoProductDescTv)
    TextView promoProductDescTv;

    /**
     * May be null; each handler then does nothing.
     */
    private final ProductListener clickListener;
    private final Context context;
    /**
     * Side in pixels of the square the product image is resized to.
     */
    private final int imageSize;
    private Product product;

    public ProductViewHolder(View itemView, ProductListener clickListener, Context context, int imageSize) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.clickListener = clickListener;
        this.imageSize = imageSize;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public void bindProduct(Product product) {
        bindProductDetails(product, false);
    }

    public void bindProductDetails(Product product, boolean showShopName) {
        this.product = product;
        // With a null product the views keep their earlier content, while clicks will pass null to
        // the listener.
        if (this.product == null) {
            return;
        }
        ViewUtils.setText(promoProductTitleTv, product.name);
        ViewUtils.setText(promoProductDescTv, product.description);
        // With only a regular price, it goes into the promo price view and the struck-through view
        // is blanked; otherwise the regular price goes into the struck view and the promo price
        // into the main one.
        if (product.hasOnlyRegularPrice()) {
            ViewUtils.setText(promoProductPromoPriceTv, product.getRegularPrice());
            ViewUtils.setText(promoProductRegularPriceTv, "");
        } else {
            ViewUtils.setText(promoProductRegularPriceTv, product.getRegularPrice());
            ViewUtils.setText(promoProductPromoPriceTv, product.getPromoPrice());
        }
        ViewUtils.setVisible(shopNameContainerCv, showShopName);
        ViewUtils.setText(shopNameTv, product.shopName);

        shopNameContainerCv.setCardBackgroundColor(product.color);

        boolean isImgUrlMissing = TextUtils.isEmpty(product.imgUrl);
        // Picasso loads asynchronously, shows the placeholder meanwhile and centre-crops to an
        // imageSize square; an empty or null URL sets the placeholder directly.
        if (!isImgUrlMissing) {
            Picasso.with(context)
                    .load(product.imgUrl)
                    .placeholder(R.drawable.icon_photo)
                    .resize(imageSize, imageSize)
                    .centerCrop()
                    .into(promoProductImgIv);
        } else {
            promoProductImgIv.setImageResource(R.drawable.icon_photo);
        }
        // The strike flag is ORed in on every bind, so it stays set on recycled rows.
        promoProductRegularPriceTv.setPaintFlags(promoProductRegularPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Zero removes the background, so a row reused after a promo product does not keep its
        // stroke.
        rootView.setBackgroundResource(product.isPromo() ? R.drawable.promo_stroke : 0);
    }

    @OnClick(R.id.productShareIv)
    public void onShareClick() {
        if (clickListener != null) {
            clickListener.onShareProduct(product);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onOpenProduct(product);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (clickListener != null) {
            clickListener.onCopyProductLink(product);
        }
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
