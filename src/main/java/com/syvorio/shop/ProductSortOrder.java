/*
 * Each sort order pairs an analytics label with a ListItem comparator. Ascending and descending
 * price share MinPriceComparator, with descending wrapping it in Collections.reverseOrder.
 */
package com.syvorio.shop;

import com.syvorio.allshops.ListItem;

import java.util.Collections;
import java.util.Comparator;

/**
 * Sort orders offered by the sort menu. The label is what analytics reports.
 */
@SuppressWarnings("unchecked")
public enum ProductSortOrder {
    PRICE_ASC("Sortowanie: cena rosn\u0105co", new ListItem.MinPriceComparator()),
    PRICE_DESC("Sortowanie: cena malej\u0105co", Collections.reverseOrder(new ListItem.MinPriceComparator())),
    /**
     * Ordered purely by ListItem.DiscountComparator, whose direction decides which product comes
     * first.
     */
    DISCOUNT_PERCENTAGE("Sortowanie: najwi\u0119ksza zni\u017cka", new ListItem.DiscountComparator());

    public final String label;
    public final Comparator<ListItem> comparator;

    ProductSortOrder(String label, Comparator<ListItem> comparator) {
        this.label = label;
        this.comparator = comparator;
    }
}
