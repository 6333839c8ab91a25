/*
 * Records the length of the tracker's hit list, then opens home, opens a shop and taps a product.
 * After each step it searches only the hits added since that start. A match may be any added hit,
 * so the order of hits and extra hits do not affect the result.
 */
package com.syvorio;

import com.syvorio.allshops.AllShopsActivity;
import com.syvorio.analytics.AnalyticsHelper;
import com.syvorio.shop.ShopActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** Opening home, opening a shop and tapping a product reach the tracker stand-in as hits. */
public class AnalyticsTest extends ScreensTestBase {

    @Test
    public void screensAndClicksReachTheTracker() throws Exception {
        // The same list object keeps growing, so later reads see hits added by the screens.
        List<Map<String, String>> hits = AnalyticsHelper.getTracker().hits;
        // Hits left from earlier tests in the same JVM are skipped by starting the search at this
        // index.
        int before = hits.size();

        AllShopsActivity home = openHome().get();
        assertHit(hits, before, "screenview", "Ekran Wszystkich Sklepów", null, null);

        // Opening the shop at index 2 must log the shop click, the source event and the shop's
        // screen view, all naming Market Złoty Kłos.
        ShopActivity shop = openShop(home, 2);
        assertHit(hits, before, "event", "Ekran Wszystkich Sklepów", "Kliknięcia na sklepy", "Market Złoty Kłos");
        assertHit(hits, before, "event", "Ekran Wszystkich Sklepów", "Ruch z MojaGazetka", "Market Złoty Kłos");
        assertHit(hits, before, "screenview", "Sklep: Market Złoty Kłos", null, null);
        assertHit(hits, before, "event", null, "Kliknięcia na magazyn", "Market Złoty Kłos");

        // Taps the first product row. Its hit must carry the shop's screen name.
        all(list(shop), R.id.rootView).get(0).performClick();
        assertHit(hits, before, "event", "Sklep: Market Złoty Kłos", "Kliknięcia na produkty", "Market Złoty Kłos");
    }

    /** A hit sent since index from, of this type, with this screen, category and action when given. */
    private static void assertHit(List<Map<String, String>> hits, int from, String type, String screen,
                                  String category, String action) {
        // Copied so the loop and the failure message work on a fixed snapshot of the new hits.
        List<Map<String, String>> sent = new ArrayList<>(hits.subList(from, hits.size()));
        for (Map<String, String> hit : sent) {
            // hitType must always match. A null screen, category or action matches any value.
            if (type.equals(hit.get("hitType")) && (screen == null || screen.equals(hit.get("screenName")))
                    && (category == null || category.equals(hit.get("category")))
                    && (action == null || action.equals(hit.get("action")))) {
                return;
            }
        }
        // Reached only when no hit matched. The message lists every hit that was searched.
        assertTrue("no " + type + " " + screen + " " + category + " " + action + " in " + sent, false);
    }
}
