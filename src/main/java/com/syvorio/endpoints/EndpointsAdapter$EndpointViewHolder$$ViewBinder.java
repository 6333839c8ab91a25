/*
 * Connects an EndpointViewHolder to its row views. bind looks up endpointNameTv and
 * endpointRadioBtn in the source by id, casts them into the holder's fields, and returns an
 * unbinder that later clears those same fields. The unbinder keeps a reference to the holder only
 * until its first unbind.
 */
package com.syvorio.endpoints;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvorio.R;

public class EndpointsAdapter$EndpointViewHolder$$ViewBinder<T extends EndpointsAdapter.EndpointViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent. A layout
    // must therefore contain both ids for the holder to be bound.
    view = finder.findRequiredView(source, R.id.endpointNameTv, "field 'endpointNameTv'");
    target.endpointNameTv = finder.castView(view, R.id.endpointNameTv, "field 'endpointNameTv'");
    view = finder.findRequiredView(source, R.id.endpointRadioBtn, "field 'endpointRadioBtn'");
    target.endpointRadioBtn = finder.castView(view, R.id.endpointRadioBtn, "field 'endpointRadioBtn'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends EndpointsAdapter.EndpointViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null after releasing the
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.endpointNameTv = null;
      target.endpointRadioBtn = null;
    }
  }
}
