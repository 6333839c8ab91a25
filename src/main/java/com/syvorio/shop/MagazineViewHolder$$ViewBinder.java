/*
 * Binds MagazineViewHolder's view fields from a layout and wires a debounced click on the cover to
 * onCoverClick, returning an unbinder that undoes both. bind looks up each required view through
 * the Finder and casts it into the target field. It also records the cover view so releaseViews
 * can detach its click listener. unbind works only once: the unbinder drops its target after
 * releasing, and a second call throws.
 */
package com.syvorio.shop;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvorio.R;

public class MagazineViewHolder$$ViewBinder<T extends MagazineViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MagazineUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This one lookup feeds both the magazineCover field and the click handler, which is why the
    // description names both and why the view is kept in unbinder.clickView.
    view = finder.findRequiredView(source, R.id.magazineCover, "field 'magazineCover' and method 'onCoverClick'");
    target.magazineCover = finder.castView(view, R.id.magazineCover, "field 'magazineCover'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCoverClick();
      }
    });

    view = finder.findRequiredView(source, R.id.magazineMainContainer, "field 'magazineMainContainer'");
    target.magazineMainContainer = finder.castView(view, R.id.magazineMainContainer, "field 'magazineMainContainer'");
    view = finder.findRequiredView(source, R.id.timeLeft, "field 'timeLeftTv'");
    target.timeLeftTv = finder.castView(view, R.id.timeLeft, "field 'timeLeftTv'");
    view = finder.findRequiredView(source, R.id.promotionDate, "field 'promotionDate'");
    target.promotionDate = finder.castView(view, R.id.promotionDate, "field 'promotionDate'");
    view = finder.findRequiredView(source, R.id.shortDescTv, "field 'shortDescTv'");
    target.shortDescTv = finder.castView(view, R.id.shortDescTv, "field 'shortDescTv'");
    view = finder.findRequiredView(source, R.id.promotionCount, "field 'promotionCount'");
    target.promotionCount = finder.castView(view, R.id.promotionCount, "field 'promotionCount'");
    return unbinder;
  }

  protected MagazineUnbinder<T> createUnbinder(T target) {
    return new MagazineUnbinder<T>(target);
  }

  protected static class MagazineUnbinder<T extends MagazineViewHolder> implements Unbinder {
    private T target;

    View clickView;

    protected MagazineUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null target marks bindings as already cleared; it is nulled only after releaseViews
      // has cleared the holder's fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Detaching the listener drops the anonymous listener's captured reference to the target
      // holder.
      clickView.setOnClickListener(null);
      target.magazineCover = null;
      target.magazineMainContainer = null;
      target.timeLeftTv = null;
      target.promotionDate = null;
      target.shortDescTv = null;
      target.promotionCount = null;
    }
  }
}
