/*
 * Binds the three views of the shops screen into the activity's fields and returns an unbinder
 * that clears them again. bind looks up each view by id on the source, casts it to the field's
 * type where the field is typed, and stores it on the target; findRequiredView reports the quoted
 * field name when an id is missing. The unbinder holds the target until unbind nulls the same
 * three fields, which can happen only once.
 */
package com.syvorio.allshops;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvorio.R;

public class AllShopsActivity$$ViewBinder<T extends AllShopsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    AllShopsViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshShops, "field 'swipeRefreshShops'");
    target.swipeRefreshShops = finder.castView(view, R.id.swipeRefreshShops, "field 'swipeRefreshShops'");
    view = finder.findRequiredView(source, R.id.shopsRecyler, "field 'shopsList'");
    target.shopsList = finder.castView(view, R.id.shopsRecyler, "field 'shopsList'");
    view = finder.findRequiredView(source, R.id.emptyListInfoContainer, "field 'emptyListInfoView'");
    // The empty-list container is stored as a plain View, so no cast is needed.
    target.emptyListInfoView = view;
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected AllShopsViewUnbinder<T> createUnbinder(T target) {
    return new AllShopsViewUnbinder<>(target);
  }

  protected static class AllShopsViewUnbinder<T extends AllShopsActivity> implements Unbinder {
    private T target;

    protected AllShopsViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.swipeRefreshShops = null;
      target.shopsList = null;
      target.emptyListInfoView = null;
    }
  }
}
