package com.syvorio.shop;

/**
 * Told when the user picks a sort order.
 */
public interface SortOrderListener {
    void onSortOrderSelected(ProductSortOrder sortOrder);
}
