/*
 * Model of one product offer with a regular and a promotional price, shown as a list item of type
 * 2 when promo is set and of type 1 otherwise. A promoValue of 0 means there is no promotional
 * price, so the price helpers fall back to price. It lazily builds, once, a lowercased search text
 * from name, description and tags, both with and without accents, and matches search terms against
 * it as substrings.
 */
package com.syvorio.api.model;

import android.text.TextUtils;

import com.syvorio.allshops.ListItem;
import com.syvorio.utils.DateRangeFormatter;

import java.io.Serializable;
import java.text.Normalizer;
import java.util.Comparator;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class Product implements ListItem, Serializable {

    public String shortUrl;
    public String name;
    public String imgUrl;
    public float price;
    public float promoValue;
    public boolean promo;
    public String tags;
    public String currency;
    public String quantity;
    public String description;

    /**
     * Filled from the owning shop by AllPromotions.getAllProductsOnly.
     */
    public int color;
    public String shopName;
    /**
     * Null until the first getSearchMeta call, then cached for the life of the object.
     */
    private String searchMeta;

    /**
     * Scratch buffer reused by getSearchMeta, whose synchronized modifier keeps concurrent builds
     * from interleaving.
     */
    private StringBuffer searchStringBuilder = new StringBuffer();
    public DateTime promoEndDate;
    public DateTime promoStartDate;


    @Override
    public int getType() {
        return promo ? 2 : 1;
    }

    /**
     * NFD does not decompose "ł", so it is mapped to "l" first. NFD then splits accented letters
     * into a base letter plus combining marks, and every non-ASCII character is removed, so "żółw"
     * becomes "zolw". Other non-ASCII characters with no decomposition are dropped entirely.
     */
    public static String stripAccents(String s) {
        s = s.replaceAll("ł", "l");
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("[^\\p{ASCII}]", "");
        return s;
    }

    @Override
    public float getMinPrice() {
        return promoValue == 0 ? price: promoValue;
    }

    public float getPercentageDiscount() {
        // With price 10 and promoValue 7.5 this gives 1 − 0.75 = 0.25. With no promotion it gives
        // 0.
        return 1 - getPromoOrRegular() / price;
    }

    @Override
    public float getPriceDiscount() {
        // With price 10 and promoValue 7.5 this gives 2.5. With no promotion it gives 0.
        return price - getPromoOrRegular();
    }

    public boolean isPromo() {
        return promo;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    public String getRegularPrice() {
        return getFormattedPrice(this.price);
    }

    public String getPromoPrice() {
        return getFormattedPrice(this.promoValue);
    }

    public String getPromoOrRegularFormatted() {
        float value = promoValue == 0 ? price : promoValue;
        return getFormattedPrice(value);
    }

    public float getPromoOrRegular() {
        return promoValue == 0 ? price : promoValue;
    }

    public boolean hasOnlyRegularPrice() {
        return promoValue == 0;
    }

    private String getFormattedPrice(float price) {
        // Zero formats as "", so getPromoPrice is empty when there is no promotion. The currency
        // is appended with no space, and the decimal separator follows the default locale: 7.5
        // with "EUR" gives "7.50EUR" or "7,50EUR".
        return price != 0 ? String.format(Locale.getDefault(), "%.2f", price) + currency : "";
    }

    public Period getRemainingTime() {
        // Unlike Magazine, no day is added, so the period ends exactly at promoEndDate.
        DateTime end = new DateTime(promoEndDate, DateTimeZone.UTC);
        return new Period(DateTime.now(), end, PeriodType.dayTime());
    }

    public boolean containsSearchTerm(String term) {
        // The term is lowercased but its accents are kept. Because the search text holds both
        // forms, "zolw" and "żółw" both match. An empty or null term gives false.
        return !TextUtils.isEmpty(term) && getSearchMeta().contains(term.toLowerCase());
    }

    public String getPromoPeriod() {
        return DateRangeFormatter.formatRange(promoStartDate, promoEndDate);
    }


    /**
     * Built only once, so later changes to name, description or tags are not reflected.
     */
    public synchronized String getSearchMeta() {
        if (searchMeta == null) {
            searchStringBuilder.setLength(0);
            buildSearchTerm(name);
            buildSearchTerm(description);
            buildSearchTerm(tags);
            searchMeta = searchStringBuilder.toString();
        }
        return searchMeta;
    }

    private void buildSearchTerm(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Each non-empty field contributes its lowercase form and its accent-stripped form,
            // each followed by a space.
            String lowerCase = text.toLowerCase();
            searchStringBuilder.append(lowerCase);
            searchStringBuilder.append(" ");
            searchStringBuilder.append(stripAccents(lowerCase));
            searchStringBuilder.append(" ");
        }
    }

    public static class ProductPriceComparator implements Serializable, Comparator<Product> {
        @Override
        public int compare(Product me, Product he) {
            return Float.compare(me.getMinPrice(), he.getMinPrice());
        }
    }
}
