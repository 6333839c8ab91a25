/*
 * Wires a ShopViewHolder to its row layout. bind looks up the three typed views and the
 * new-magazines marker by id and stores them in the holder's fields. It then puts a debounced
 * click listener on the row container, which calls onShowMoreClick. The returned unbinder keeps
 * the container so that it can later remove that listener and null the holder's fields.
 */
package com.syvorio.allshops;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvorio.R;

public class ShopViewHolder$$ViewBinder<T extends com.syvorio.allshops.ShopViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is missing from the layout, and the error names the field.
    target.magazinesCountTv = finder.castView(finder.findRequiredView(source, R.id.magazinesCountTv, "field 'magazinesCountTv'"), R.id.magazinesCountTv, "field 'magazinesCountTv'");
    target.shopLogoIv = finder.castView(finder.findRequiredView(source, R.id.shopLogoIv, "field 'shopLogoIv'"), R.id.shopLogoIv, "field 'shopLogoIv'");
    target.productsCountTv = finder.castView(finder.findRequiredView(source, R.id.productsCountTv, "field 'productsCountTv'"), R.id.productsCountTv, "field 'productsCountTv'");
    // Kept as a plain View, so no cast is needed.
    target.newMagazinesIv = finder.findRequiredView(source, R.id.newMagazinesIv, "field 'newMagazinesIv'");
    unbinder.shopItemContainer = finder.findRequiredView(source, R.id.shopItemContainer, "method 'onShowMoreClick'");
    unbinder.shopItemContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onShowMoreClick();
      }
    });
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends com.syvorio.allshops.ShopViewHolder> implements Unbinder {
    private T target;

    View shopItemContainer;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the target was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.magazinesCountTv = null;
      target.shopLogoIv = null;
      target.productsCountTv = null;
      target.newMagazinesIv = null;

      shopItemContainer.setOnClickListener(null);
    }
  }
}
