/*
 * Shows a product page in a WebView. start() puts the product in the intent, and onCreate reads it
 * back and loads its short URL unless the WebView or saved state already holds a page. While
 * browsing, the web client toggles a loading indicator, feeds progress to a bar, adds a tracking
 * parameter to some links and flushes cookies after each page. A failed main-page load shows a
 * toast; if network interception is detected, it also logs the event and shows an explanatory
 * dialog.
 */
package com.syvorio.product;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.syvorio.BaseActivity;
import com.syvorio.R;
import com.syvorio.analytics.AnalyticsHelper;
import com.syvorio.api.model.Product;
import com.syvorio.utils.ProxyDetector;

/**
 * Launches given product in WebView
 */
public class ProductActivity extends BaseActivity {
    /**
     * Shown when a navigation starts and hidden when a page finishes; percentProgressBar below
     * takes the 0-100 progress from the chrome client.
     */
    @BindView(R.id.loadingProgressBar)
    View progressBar;
    @BindView(R.id.percentProgressBar)
    ProgressBar percentProgressBar;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Stays null if the intent lacks the extra; loadProductUrl checks for that, while
     * getScreenName passes it on as is.
     */
    private Product product;

    public static void start(Activity activity, Product product) {
        Intent intent = new Intent(activity, ProductActivity.class);
        Bundle b = new Bundle();
        // The key must match the one loadProductFromIntent reads, and Product must be Serializable
        // for putSerializable.
        b.putSerializable("product_arg", product);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        setupToolbar();
        // The clients must be installed before any load so the first page reports progress and
        // errors, and product must be read before loadProductUrl uses it.
        setupWebView();
        loadProductFromIntent();
        // After recreation the saved bundle is non-null and onRestoreInstanceState restores the
        // WebView's history instead, so the URL is not loaded twice.
        if (webView.getUrl() == null && savedInstanceState == null) {
            loadProductUrl();
        }
    }

    private void loadProductUrl() {
        if (product != null) {
            webView.loadUrl(product.shortUrl);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.product_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Clicks on the up arrow arrive as android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public String getScreenName() {
        return AnalyticsHelper.describeProductLine(product);
    }

    private void loadProductFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("product_arg")) {
            product = (Product) intent.getSerializableExtra("product_arg");
            setTitle(product.name);
        }
    }

    private void setupWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                percentProgressBar.setProgress(progress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                handleLoadError();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                //Pass the page's own error to the older callback; failed images, scripts and the like are not.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ViewUtils.setVisible(progressBar, false);
                flushCookies();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ViewUtils.setVisible(progressBar, true);
                boolean result;
                // Matching URLs that lack the tag are reloaded with utm_source appended, so a link
                // ending "?id=5" becomes "?id=5&utm_source=" plus the tag. The reloaded URL now
                // contains the tag, so the next pass takes the else branch and the loop stops.
                if (url.contains("m.nexterio") && !url.contains("mojezakupyapp")) {
                    Uri uri = Uri.parse(url);
                    Uri newUri = uri.buildUpon().appendQueryParameter("utm_source", "mojezakupyapp").build();
                    webView.loadUrl(newUri.toString());
                    // Returning true stops the WebView from loading the original URL, which
                    // loadUrl above has replaced.
                    result = true;
                } else {
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }
        });


        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // Cached copies are used whenever present, even if expired, and the network is used only
        // on a miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookie control per WebView exists only from Lollipop; earlier versions get
        // the process-wide accept flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }
    }

    /**
     * Persists cookies held by CookieManager to disk.
     */
    public static void flushCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    private void handleLoadError() {
        ViewUtils.showToast(R.string.page_error);
        // The toast appears on every main-frame error; analytics and the dialog follow only when
        // interception is detected.
        if (ProxyDetector.isNetworkIntercepted(this)) {
            AnalyticsHelper.trackAdBlockedProduct(product);
            showAdblockDialog();
        }
    }

    private void showAdblockDialog() {
        // A dialog shown while the activity is finishing can fail for lack of a valid window, so
        // it is skipped then.
        if (!isFinishing()) {
            new AlertDialog.Builder(this, R.style.SyvoRioAlertDialogStyle)
                    .setTitle(getString(R.string.adblock_enabled))
                    .setMessage(R.string.adblock_enabled_msg)
                    .setIcon(R.drawable.ic_shop)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for home and share; only the fallback and default paths take the superclass
        // result.
        boolean consumed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (IllegalStateException e) {
                    // Fall back to default handling when onBackPressed() fails
                    consumed = super.onOptionsItemSelected(item);
                }
                break;
            case R.id.action_share:
                shareProduct(product);
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back steps through the WebView's history first; the activity handles it only when there
        // is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's back/forward list in the same bundle that onRestoreInstanceState
        // later passes to restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        webView.restoreState(savedState);
    }
}
