/*
 * Shows one magazine header card in the shop product grid: its promotion period, promotion count,
 * optional short description, cover image and remaining time. The constructor binds the view
 * fields through ButterKnife and fixes the card color, cover elevation and URL listener for the
 * holder's lifetime. bind is then called per position to fill the views and to remember the
 * magazine and shop name. A cover click hands the magazine's cover URL to the listener and records
 * an analytics event.
 */
package com.syvorio.shop;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvorio.R;
import com.syvorio.analytics.AnalyticsHelper;
import com.syvorio.api.model.Magazine;
import com.syvorio.utils.ImageLoader;
import com.syvorio.utils.PeriodFormatUtils;

import org.joda.time.Period;

public class MagazineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.magazineCover) ImageView magazineCover;
    @BindView(R.id.magazineMainContainer) CardView magazineMainContainer;
    @BindView(R.id.timeLeft) TextView timeLeftTv;
    @BindView(R.id.promotionDate) TextView promotionDate;
    @BindView(R.id.shortDescTv) TextView shortDescTv;
    @BindView(R.id.promotionCount) TextView promotionCount;

    private final int cardColor;
    private final UrlClickListener clickListener;
    private final Context context;
    private Magazine magazine;
    private final float coverElevation;
    private String shopName;

    public MagazineViewHolder(View itemView, int cardColor, UrlClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        this.cardColor = cardColor;
        this.clickListener = clickListener;
        // The elevation is 4dp, converted to pixels once per holder using the item view's context.
        coverElevation = ImageLoader.dpToPx(4.0F, context);
    }

    public void bind(Magazine magazine, String shopName) {
        this.magazine = magazine;
        this.shopName = shopName;
        // A null magazine is stored but leaves every view as the previous bind left it, since
        // nothing is reset here.
        if (magazine != null) {
            ImageLoader.setText(promotionDate, magazine.getPromoPeriod());
            ImageLoader.setText(promotionCount, Integer.toString(magazine.getPromosNumber()));
            ImageLoader.setOptionalText(shortDescTv, magazine.shortDesc);
            ImageLoader.load(magazine.coverUrl, magazineCover, context, R.drawable.icon_magazine);
            magazineMainContainer.setCardBackgroundColor(cardColor);
            ViewCompat.setElevation(magazineCover, coverElevation);
            // Unlimited magazines show the fixed until_end_of_stock string; all others show their
            // remaining Period formatted by PeriodFormatUtils.
            if (magazine.isUnlimitedTime()) {
                timeLeftTv.setText(R.string.until_end_of_stock);
            } else {
                Period remainingTime = magazine.getRemainingTime();
                timeLeftTv.setText(PeriodFormatUtils.format(remainingTime));
            }
        }
    }

    @OnClick(R.id.magazineCover)
    public void onCoverClick() {
        // Both checks matter: the listener may be null, and a click can arrive before bind has set
        // a magazine.
        if (clickListener != null && magazine != null) {
            clickListener.onUrlClick(magazine.coverUrl);
            AnalyticsHelper.trackMagazineCoverClick(magazine, shopName);
        }
    }
}
