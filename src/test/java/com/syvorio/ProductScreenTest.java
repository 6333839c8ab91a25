/*
 * Drives a product row from the home search results and the product page it opens, under
 * Robolectric. The row is found by searching the home screen, then tapped, shared and
 * long-pressed. The page's WebView client is called directly to check link tagging and error
 * toasts. Back presses are checked against the WebView's history. After every action the main
 * looper is idled, so posted work such as toasts and activity starts runs before the assertions.
 */
package com.syvorio;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.syvorio.allshops.AllShopsActivity;
import com.syvorio.product.ProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product row of the home search results ("łosoś": Łosoś wędzony, m.nexterio.example/p/1) and its page. */
public class ProductScreenTest extends ScreensTestBase {

    /**
     * This is the link the row shares and copies, and the first page the product screen loads.
     */
    private static final String SHORT_URL = "http://m.nexterio.example/p/1";

    @Test
    public void productRowOpensSharesAndCopies() throws Exception {
        // Each call to salmonRow opens a fresh home screen, so the row's state is independent of
        // the earlier steps.
        View row = salmonRow();

        row.performClick();
        // A tap on the row starts ProductActivity, and that activity is only built from the
        // recorded intent here, so its title shows the product's name.
        ProductActivity page = open(shadowOf(app).getNextStartedActivity());
        assertEquals("Łosoś wędzony", ((TextView) page.findViewById(R.id.toolbar_title_tv)).getText().toString());

        row.findViewById(R.id.productShareIv).performClick();
        // The share icon starts a chooser offering the link as text and the product name as
        // subject.
        Intent share = chosenIntent();
        assertEquals(SHORT_URL, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Łosoś wędzony", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // The long click must report that it was consumed, and the idle lets the toast and
        // clipboard work run.
        assertTrue(row.performLongClick());
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SHORT_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.link_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productPageLoadsTagsSharesAndGoesBack() throws Exception {
        salmonRow().performClick();
        ProductActivity page = open(shadowOf(app).getNextStartedActivity());
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals(SHORT_URL, shadowWeb.getLastLoadedUrl());

        WebViewClient client = shadowWeb.getWebViewClient();
        // A link without the tracking parameter is overridden: the client loads it again with
        // utm_source appended and returns true.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://m.nexterio.example/p/2?id=5"));
        String tagged = "http://m.nexterio.example/p/2?id=5&utm_source=mojezakupyapp";
        assertEquals(tagged, shadowWeb.getLastLoadedUrl());
        // An already tagged link is not overridden, so it isn't loaded a second time and the last
        // URL stays the same.
        assertFalse(client.shouldOverrideUrlLoading(web, tagged));
        assertEquals(tagged, shadowWeb.getLastLoadedUrl());

        // The older error callback always shows the page-error toast.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", tagged);
        idle();
        assertEquals(app.getString(R.string.page_error), ShadowToast.getTextOfLatestToast());
        // The toast record is reset so the next check can tell whether a new toast appeared.
        ShadowToast.reset();
        // An error on a subresource, such as an image, is not a main-frame request and shows no
        // toast.
        client.onReceivedError(web, request(tagged + "/logo.png", false), error());
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        client.onReceivedError(web, request(tagged, true), error());
        idle();
        assertEquals(app.getString(R.string.page_error), ShadowToast.getTextOfLatestToast());

        clickMenu(page, R.id.action_share);
        assertEquals(SHORT_URL, chosenIntent().getStringExtra(Intent.EXTRA_TEXT));

        // Two history entries make canGoBack true, so the first back press steps the WebView back
        // instead of closing the page.
        shadowWeb.pushEntryToHistory(SHORT_URL);
        shadowWeb.pushEntryToHistory(tagged);
        pressBack(page);
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // Once the history can't go back, back finishes the activity without another goBack call.
        pressBack(page);
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    /**
     * Typing the query into the home search filters the list, and the first product row that
     * matches is returned.
     */
    private View salmonRow() throws Exception {
        AllShopsActivity home = openHome().get();
        type(openSearch(home), "łosoś");
        return all(list(home), R.id.rootView).get(0);
    }

    private static ProductActivity open(Intent intent) {
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the intent the app started, and the looper is idled so work
        // posted during setup runs first.
        ProductActivity page = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        idle();
        return page;
    }

    /**
     * This is a minimal request in which only the URL and the main-frame flag vary, since those
     * are what the error handling depends on.
     */
    private static WebResourceRequest request(final String url, final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "offline"; }
        };
    }

    /**
     * Back is sent as a down and up pair of key events, like a real key press, and idling
     * afterwards lets the resulting navigation or finish take effect.
     */
    private static void pressBack(ProductActivity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
