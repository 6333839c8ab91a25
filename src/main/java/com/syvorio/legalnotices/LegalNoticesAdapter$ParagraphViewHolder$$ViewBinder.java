/*
 * Binds and clears the two text views of a paragraph row holder. bind looks up each required view
 * by id in the source, casts it to TextView and stores it in the target's field. It then returns
 * an unbinder that was created before the lookups. The unbinder nulls those fields once; a second
 * unbind call throws because its target reference has already been cleared.
 */
package com.syvorio.legalnotices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvorio.R;

public class LegalNoticesAdapter$ParagraphViewHolder$$ViewBinder<T extends LegalNoticesAdapter.ParagraphViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ParagraphViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.paragraphTitleTv = finder.castView(finder.findRequiredView(source, R.id.paragraph_item_title_tv, "field 'paragraphTitleTv'"), R.id.paragraph_item_title_tv, "field 'paragraphTitleTv'");
    target.paragraphMsgTv = finder.castView(finder.findRequiredView(source, R.id.paragraph_item_msg_tv, "field 'paragraphMsgTv'"), R.id.paragraph_item_msg_tv, "field 'paragraphMsgTv'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra fields.
   */
  protected ParagraphViewHolderUnbinder<T> createUnbinder(T target) {
    return new ParagraphViewHolderUnbinder<>(target);
  }

  protected static class ParagraphViewHolderUnbinder<T extends LegalNoticesAdapter.ParagraphViewHolder> implements Unbinder {
    private T target;

    protected ParagraphViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.paragraphTitleTv = null;
      target.paragraphMsgTv = null;
    }
  }
}
