/*
 * Receives the shop of a clicked row that has content to show.
 */
package com.syvorio.allshops;

import com.syvorio.api.model.Shop;

public interface ShopListener {
    void onShowMore(Shop shop);
}
