package com.syvorio.shop;

import com.syvorio.api.model.Shop;

/**
 * Describes currently chosen shop with magazine
 */
public class ShopSelection {
    public Shop shop;
    /**
     * A magazineIndex of -1 means no magazine has been chosen.
     */
    public int magazineIndex = -1;

    public boolean isValid() {
        // Valid only with a shop and a chosen magazine.
        return shop != null && magazineIndex != -1;
    }
}
