/*
 * Checks the model rules behind searching, pricing, sorting, parsing promotions and a shop's
 * period and colour, each test building plain model objects and asserting what their methods
 * return. Products come from the product helper, which sets a price, a promo value and a currency,
 * and a promo value of zero means there is no promotion. Sorting goes through the sorted helper,
 * which applies the order's comparator to a copied list. The parsing test reads a bundled JSON
 * asset with the app's own Gson. It then checks that every parsed product carries its shop's name
 * and colour.
 */
package com.syvorio;

import android.graphics.Color;

import com.google.gson.Gson;
import com.syvorio.allshops.ListItem;
import com.syvorio.api.model.AllPromotions;
import com.syvorio.api.model.Magazine;
import com.syvorio.api.model.Product;
import com.syvorio.api.model.Shop;
import com.syvorio.di.DataModule;
import com.syvorio.shop.ProductSortOrder;

import org.joda.time.DateTime;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rules of the model the home list, search, sort and shop screen rest on. */
public class ModelRulesTest extends AppTestBase {

    /**
     * Search must ignore both letter case and Polish diacritics, and it must look at the name, the
     * description and the tags.
     */
    @Test
    public void searchMatchesNameDescriptionAndTagsWithOrWithoutAccents() {
        Product p = product(6.99f, 0f);
        p.name = "Masło ekstra";
        p.description = "Świeże, z Łodzi";
        p.tags = "nabiał";
        assertTrue(p.containsSearchTerm("MASŁO"));
        // An unaccented query still finds the accented name, because accents are stripped from
        // both the text and the term before comparing.
        assertTrue(p.containsSearchTerm("maslo"));
        assertTrue(p.containsSearchTerm("swieze"));
        assertTrue(p.containsSearchTerm("lodzi"));
        assertTrue(p.containsSearchTerm("nabiał"));
        assertTrue(p.containsSearchTerm("nabial"));
        assertFalse(p.containsSearchTerm("ser"));
        // An empty term and a null term match nothing, so an empty search never counts as a hit.
        assertFalse(p.containsSearchTerm(""));
        assertFalse(p.containsSearchTerm(null));
        // ł is mapped to l even though it has no combining-mark decomposition in Unicode, so a
        // plain decompose-and-drop-marks step would not be enough.
        assertEquals("lodz zolw", Product.stripAccents("łódź żółw"));
    }

    @Test
    public void pricesAndDiscountUsePromoValueOrRegularPrice() {
        // With a promotion, the minimum price is the promo value, and the percentage discount is
        // (10 - 7.5) / 10 = 0.25. The price discount is 10 - 7.5 = 2.5.
        Product promo = product(10f, 7.5f);
        assertEquals(7.5f, promo.getMinPrice(), 0f);
        assertEquals(0.25f, promo.getPercentageDiscount(), 1e-6f);
        assertEquals(2.5f, promo.getPriceDiscount(), 1e-6f);
        // Prices are formatted with two decimals and the currency appended, with no space between
        // them.
        assertEquals("10.00zł", promo.getRegularPrice());
        assertEquals("7.50zł", promo.getPromoOrRegularFormatted());
        assertFalse(promo.hasOnlyRegularPrice());

        // A promo value of 0 marks a regular-only product: both discounts are zero, the promo
        // price text is empty and the formatted price falls back to the regular price.
        Product regular = product(4.5f, 0f);
        assertEquals(4.5f, regular.getMinPrice(), 0f);
        assertEquals(0f, regular.getPercentageDiscount(), 0f);
        assertEquals(0f, regular.getPriceDiscount(), 0f);
        assertEquals("", regular.getPromoPrice());
        assertEquals("4.50zł", regular.getPromoOrRegularFormatted());
        assertTrue(regular.hasOnlyRegularPrice());

        Magazine magazine = new Magazine();
        magazine.products = Arrays.asList(promo, regular);
        // A magazine's minimum price is the lowest minimum among its products: min(7.5, 4.5) =
        // 4.5.
        assertEquals(4.5f, magazine.getMinPrice(), 0f);
    }

    /**
     * Products are compared by their minimum price, so the cheap product ranks at 4, the regular
     * one at 9 and the dear one at 12. The magazine header, passed first, stays first under every
     * order.
     */
    @Test
    public void sortOrdersKeepTheMagazineRowFirstAndOrderProducts() {
        Magazine header = new Magazine();
        Product cheap = product(5f, 4f);
        Product regular = product(9f, 0f);
        Product dear = product(20f, 12f);
        assertEquals(Arrays.asList(header, cheap, regular, dear),
                sorted(ProductSortOrder.PRICE_ASC, header, regular, dear, cheap));
        assertEquals(Arrays.asList(header, dear, regular, cheap),
                sorted(ProductSortOrder.PRICE_DESC, header, regular, cheap, dear));
        // By discount, the dear product comes first with (20-12)/20 = 0.4, then the cheap one with
        // (5-4)/5 = 0.2, then the regular one with 0.
        assertEquals(Arrays.asList(header, dear, cheap, regular),
                sorted(ProductSortOrder.DISCOUNT_PERCENTAGE, header, regular, cheap, dear));
    }

    @Test
    public void allPromotionsStampsShopOnProductsAndCapsTopProductsAtFour() throws Exception {
        // The Gson comes from the app's DataModule, so the asset is parsed with the same
        // configuration the running app uses.
        Gson gson = new DataModule(app, App.component.bus()).createGson();
        // The asset is read as UTF-8 so the Polish shop names compare equal to the literals.
        Reader json = new InputStreamReader(app.getAssets().open("mock/v1/all/1765000000.json"), "UTF-8");
        AllPromotions all = gson.fromJson(json, AllPromotions.class);

        // Nine products are flattened across all shops, and each one is stamped with its shop's
        // name and parsed cover colour.
        List<Product> products = all.getAllProductsOnly();
        assertEquals(9, products.size());
        assertEquals("Market Złoty Kłos", products.get(0).shopName);
        assertEquals(Color.parseColor("#D32F2F"), products.get(0).color);
        assertEquals("Spiżarnia u Zosi", products.get(8).shopName);
        assertEquals(Color.parseColor("#F57C00"), products.get(8).color);

        List<ListItem> rows = all.getShopsWithTopProducts();
        // The expected row count is written as a sum of per-shop terms, so a change to the mock
        // data shows which shop's count moved.
        assertEquals(4 + 4 + 2 + 0 + 2, rows.size());
        // The rows are the shop objects themselves followed by their top products, and they are
        // checked by identity, not by equality.
        assertSame(all.shops.get(0), rows.get(0));
        // The first shop's top products run on into its second magazine, so the cap applies to the
        // shop, not to each magazine.
        assertSame(all.shops.get(0).magazines.get(1).products.get(0), rows.get(4));
        assertSame(all.shops.get(1), rows.get(5));
    }

    @Test
    public void shopPromoPeriodSpansItsMagazinesAndColourFallsBackToGray() {
        // Magazines with a missing start or end are mixed in to check that nulls are skipped when
        // the span is computed.
        Shop shop = new Shop();
        shop.magazines = Arrays.asList(magazine(null, date(2026, 1, 20)),
                magazine(date(2026, 1, 5), null), magazine(date(2026, 1, 1), date(2026, 1, 10)));
        // The span takes the earliest start and the latest end across the magazines, formatted
        // day/month/two-digit year.
        assertEquals("01/01/26 - 20/01/26", shop.getPromoPeriod());
        shop.magazines = Arrays.asList(magazine(date(2026, 1, 5), null));
        // With no end date anywhere, the text after the dash is left empty.
        assertEquals("05/01/26 - ", shop.getPromoPeriod());

        shop.coverColor = "#D32F2F";
        // The parsed colour carries full alpha, so the value is 0xFF followed by the six hex
        // digits.
        assertEquals(0xFFD32F2F, shop.getIntColor());
        Shop wrong = new Shop();
        wrong.coverColor = "zielony";
        // A cover colour that can't be parsed falls back to Color.GRAY instead of throwing.
        assertEquals(Color.GRAY, wrong.getIntColor());
    }

    private static Product product(float price, float promoValue) {
        Product p = new Product();
        p.price = price;
        p.promoValue = promoValue;
        p.currency = "zł";
        return p;
    }

    private static Magazine magazine(DateTime start, DateTime end) {
        Magazine m = new Magazine();
        m.startDate = start;
        m.endDate = end;
        return m;
    }

    private static DateTime date(int year, int month, int day) {
        // Dates fall at local midnight, so only the day, month and year affect the formatted
        // period.
        return new DateTime(year, month, day, 0, 0);
    }

    private static List<ListItem> sorted(ProductSortOrder order, ListItem... items) {
        // Items are copied into a new list so the sort never reorders the caller's varargs array.
        List<ListItem> list = new ArrayList<>(Arrays.asList(items));
        Collections.sort(list, order.comparator);
        return list;
    }
}
