/*
 * Binds and clears the three views ProductActivity uses: the loading indicator, the percentage
 * progress bar and the WebView. bind resolves each required id in the source and assigns it to the
 * target's field. Every view is cast except the indicator, which stays a plain View. The returned
 * unbinder nulls the fields on its first unbind call and throws on any later call.
 */
package com.syvorio.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvorio.R;

public class ProductActivity$$ViewBinder<T extends ProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ProductActivityUnbinder<T> unbinder = createUnbinder(target);
    target.progressBar = finder.findRequiredView(source, R.id.loadingProgressBar, "field 'progressBar'");
    target.percentProgressBar = finder.castView(finder.findRequiredView(source, R.id.percentProgressBar, "field 'percentProgressBar'"), R.id.percentProgressBar, "field 'percentProgressBar'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
    return unbinder;
  }

  protected ProductActivityUnbinder<T> createUnbinder(T target) {
    return new ProductActivityUnbinder<>(target);
  }

  protected static class ProductActivityUnbinder<T extends ProductActivity> implements Unbinder {
    private T target;

    protected ProductActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after unbinding is what lets this check catch a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.progressBar = null;
      target.percentProgressBar = null;
      target.webView = null;
    }
  }
}
