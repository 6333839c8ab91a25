/*
 * Sends Google Analytics events and screen views through one lazily created Tracker. The public
 * track methods build a category, action and label from shops, magazines, products or search data
 * and pass them to sendEvent, which sets only the non-empty fields before sending. sendScreen
 * skips empty names. The tracker is created on first use from the app component, with exception
 * reporting turned on and the app name set.
 */
package com.syvorio.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvorio.App;
import com.syvorio.R;
import com.syvorio.api.model.Magazine;
import com.syvorio.api.model.Product;
import com.syvorio.api.model.Shop;
import com.syvorio.shop.ProductSortOrder;

public class AnalyticsHelper {
    /**
     * Created by the first getTracker call and reused afterwards.
     */
    private static Tracker tracker;

    public static Tracker getTracker() {
        // The first call needs App.component to be set, since the tracker is built from its
        // application context.
        if (tracker == null) {
            Context context = App.component.app();
            tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.tracker);
            tracker.enableExceptionReporting(true);
            tracker.setAppName(context.getString(R.string.app_name));
        }
        return tracker;
    }

    public static void trackRatingDialog(String value) {
        trackEvent("Dialog Oceny", value);
    }

    public static void trackShopTraffic(Shop shop, Magazine magazine) {
        // Events without a shop are not sent.
        if (shop != null) {
            sendEvent("Ruch z MojaGazetka", shop.name, describeMagazine(magazine));
        }
    }

    public static void trackMagazineClick(Shop shop, Magazine magazine) {
        if (shop != null) {
            sendEvent("Klikni\u0119cia na magazyn", shop.name, describeMagazine(magazine));
        }
    }

    public static void trackBrokenLink(Shop shop, String url) {
        String category = "B\u0142\u0119dny Link z MojaGazetka";
        // Without a shop or shop name the URL becomes the action as well. Example: a null shop and
        // URL u send action u and label u.
        String what = shop != null && !TextUtils.isEmpty(shop.name) ? shop.name : url;
        sendEvent(category, what, url);
    }

    public static void trackClick(String target) {
        trackEvent(target, "klik");
    }

    public static void trackSortClick(ProductSortOrder productSortOrder) {
        trackEvent(productSortOrder.label, "klik");
    }

    public static void trackEvent(String category, String details) {
        // No label; sendEvent leaves it unset.
        sendEvent(category, details, null);
    }

    public static void trackMagazineCoverClick(Magazine magazine, String shopName) {
        sendEvent("Klikni\u0119cie ok\u0142adki gazetki", shopName, describeMagazine(magazine));
    }

    private static String describeMagazine(Magazine magazine) {
        // Multi-line label of title, short description, promo period and URL; a null magazine
        // gives an empty label, which sendEvent omits.
        return magazine != null ? "nazwa: " + magazine.title +
                "\nopis: " + magazine.shortDesc +
                "\nczas: " + magazine.getPromoPeriod() +
                "\nlink: " + magazine.url :
                "";
    }

    public static void trackProductClick(Product product) {
        trackProductEvent("Klikni\u0119cia na produkty", product);
    }

    public static void trackProductShare(Product product) {
        trackProductEvent("Udost\u0119pnienie produktu", product);
    }

    public static void trackAdBlockedProduct(Product product) {
        trackProductEvent("AdBlocked produkt", product);
    }

    public static void trackProductCopied(Product product) {
        trackProductEvent("Skopiowano do schowka", product);
    }

    private static void trackProductEvent(String category, Product product) {
        // Null products are not tracked.
        if (product != null) {
            sendEvent(category, product.shopName, describeProduct(product));
        }
    }

    public static void trackProductSearch(String query, int numberOfResults) {
        // The query becomes the action. Example: 3 results give the label "liczba znalezionych:
        // 3".
        sendEvent("Wyszukiwanie produktu", query,
                "liczba znalezionych: " + Integer.toString(numberOfResults));
    }

    /**
     * Expects a non-null product; trackProductEvent and describeProductLine check before calling.
     */
    private static String describeProduct(Product product) {
        return "nazwa: " + product.name +
                "\ncena: " + product.getPromoOrRegularFormatted() +
                "\nczas: " + product.getPromoPeriod() +
                "\nlink: " + product.shortUrl;
    }

    public static void trackShopsClick(String name) {
        sendEvent("Klikni\u0119cia na sklepy", name, "klik");
    }

    public static void sendEvent(String category, String action, String label) {
        Tracker t = getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        // Each empty or null field is left out of the hit rather than sent blank.
        if (!TextUtils.isEmpty(category)) {
            builder.setCategory(category);
        }
        if (!TextUtils.isEmpty(action)) {
            builder.setAction(action);
        }
        if (!TextUtils.isEmpty(label)) {
            builder.setLabel(label);
        }
        t.send(builder.build());
    }

    public static void sendScreen(String screenName) {
        if (!TextUtils.isEmpty(screenName)) {
            Tracker t = getTracker();
            t.setScreenName(screenName);
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static String describeShop(Shop shop) {
        // A null shop yields the prefix alone.
        return "Sklep: " + (shop != null ? shop.name : "");
    }

    public static String describeProductLine(Product product) {
        // A null product yields the prefix alone, since describeProduct is not called then.
        return "Product: " + (product != null ? describeProduct(product) : "");
    }
}
