/*
 * Fills a product row holder's fields with the views from its layout, connects the share icon's
 * click to onShareClick, and reads the corner radius dimension into promoCornerRadius. Each view
 * is found by id on the source and cast to the field's type where the field is typed; rootView
 * keeps the plain View. The share icon gets no holder field. The unbinder holds it, and unbind
 * nulls the view fields and removes that click listener. A second unbind throws, and
 * promoCornerRadius is not cleared.
 */
package com.syvorio.allshops;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvorio.R;

public class ProductViewHolder$$ViewBinder<T extends ProductViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ProductViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.shopNameContainerCv, "field 'shopNameContainerCv'");
    target.shopNameContainerCv = finder.castView(view, R.id.shopNameContainerCv, "field 'shopNameContainerCv'");
    view = finder.findRequiredView(source, R.id.promoProductRegularPriceTv, "field 'promoProductRegularPriceTv'");
    target.promoProductRegularPriceTv = finder.castView(view, R.id.promoProductRegularPriceTv, "field 'promoProductRegularPriceTv'");
    view = finder.findRequiredView(source, R.id.promoProductPromoPriceTv, "field 'promoProductPromoPriceTv'");
    target.promoProductPromoPriceTv = finder.castView(view, R.id.promoProductPromoPriceTv, "field 'promoProductPromoPriceTv'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.promoProductTimeLeftTv, "field 'promoProductTimeLeftTv'");
    target.promoProductTimeLeftTv = finder.castView(view, R.id.promoProductTimeLeftTv, "field 'promoProductTimeLeftTv'");
    view = finder.findRequiredView(source, R.id.promoProductTitleTv, "field 'promoProductTitleTv'");
    target.promoProductTitleTv = finder.castView(view, R.id.promoProductTitleTv, "field 'promoProductTitleTv'");
    view = finder.findRequiredView(source, R.id.promoProductImgIv, "field 'promoProductImgIv'");
    target.promoProductImgIv = finder.castView(view, R.id.promoProductImgIv, "field 'promoProductImgIv'");
    view = finder.findRequiredView(source, R.id.shopNameTv, "field 'shopNameTv'");
    target.shopNameTv = finder.castView(view, R.id.shopNameTv, "field 'shopNameTv'");
    view = finder.findRequiredView(source, R.id.promoProductDescTv, "field 'promoProductDescTv'");
    target.promoProductDescTv = finder.castView(view, R.id.promoProductDescTv, "field 'promoProductDescTv'");
    // The unbinder keeps the share icon so its listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.productShareIv, "method 'onShareClick'");
    unbinder.shareButton = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap shares once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onShareClick();
      }
    });
    // The radius is read from the source's resources and converted to whole pixels for the current
    // screen density.
    Context context = finder.getContext(source);
    target.promoCornerRadius = context.getResources().getDimensionPixelSize(R.dimen.promo_corner_radius);
    return unbinder;
  }

  protected ProductViewUnbinder<T> createUnbinder(T target) {
    return new ProductViewUnbinder<>(target);
  }

  protected static class ProductViewUnbinder<T extends ProductViewHolder> implements Unbinder {
    private T target;

    /**
     * Set only in bind; clearViews uses it to detach the share listener.
     */
    View shareButton;

    protected ProductViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.shopNameContainerCv = null;
      target.promoProductRegularPriceTv = null;
      target.promoProductPromoPriceTv = null;
      target.rootView = null;
      target.promoProductTimeLeftTv = null;
      target.promoProductTitleTv = null;
      target.promoProductImgIv = null;
      target.shopNameTv = null;
      target.promoProductDescTv = null;
      // Removing the listener drops its reference to the target holder.
      shareButton.setOnClickListener(null);
    }
  }
}
