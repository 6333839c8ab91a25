/*
 * Binds ShopActivity's five view fields from its layout and fills its color and dimension fields
 * from resources, returning an unbinder that later clears the views. Views are found and cast
 * through the Finder by id, and the resource values come from the source's context and theme. On
 * unbind only the view references are released; primaryDark, elevation and toolbarOffset are
 * primitives and keep their values. A second unbind throws because the target is dropped after the
 * first.
 */
package com.syvorio.shop;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.syvorio.R;

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ShopUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.shopCoverIv, "field 'shopCoverIv'");
    target.shopCoverIv = finder.castView(view, R.id.shopCoverIv, "field 'shopCoverIv'");
    // The productsList field is bound to the view whose id is shopsRecyler.
    view = finder.findRequiredView(source, R.id.shopsRecyler, "field 'productsList'");
    target.productsList = finder.castView(view, R.id.shopsRecyler, "field 'productsList'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'magazineTabs'");
    target.magazineTabs = finder.castView(view, R.id.tabLayout, "field 'magazineTabs'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // primary_dark is resolved against the context's theme; elevation stays a float pixel value
    // while toolbarOffset is converted to a whole pixel size.
    target.primaryDark = Utils.getColor(res, context.getTheme(), R.color.primary_dark);
    target.elevation = res.getDimension(R.dimen.elevation);
    target.toolbarOffset = res.getDimensionPixelSize(R.dimen.toolbar_offset);
    return unbinder;
  }

  protected ShopUnbinder<T> createUnbinder(T target) {
    return new ShopUnbinder<T>(target);
  }

  protected static class ShopUnbinder<T extends ShopActivity> implements Unbinder {
    private T target;

    protected ShopUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind is single-use; a null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.shopCoverIv = null;
      target.productsList = null;
      target.toolbarTitleTv = null;
      target.appBarLayout = null;
      target.magazineTabs = null;
    }
  }
}
