/*
 * Process-wide, lazily created holder for the single shop being opened and its starting magazine
 * index, used to hand a Shop between activities by name. Lookups succeed only when the requested
 * name equals the held shop's name; otherwise they return null or 0.
 */
package com.syvorio.shop;

import android.text.TextUtils;

import com.syvorio.api.model.Shop;

/**
 * Holds reference for recently selected Shop.
 */
public class ShopHolder {

    private static ShopHolder instance;
    private Shop shop;
    private int magazineIndex = 0;

    private ShopHolder() {
    }

    public static ShopHolder getInstance() {
        if (instance == null) {
            instance = new ShopHolder();
        }
        return instance;
    }

    public int getMagazineIndex(String shopName) {
        if (TextUtils.isEmpty(shopName) || shop == null || !shop.name.equals(shopName)) {
            return 0;
        }
        return magazineIndex;
    }

    public Shop getShopByName(String shopName) {
        if (TextUtils.isEmpty(shopName) || shop == null || !shop.name.equals(shopName)) {
            return null;
        }
        return shop;
    }

    /**
     * Each call replaces the previous shop, so only the most recently launched shop can be looked
     * up.
     */
    public void setShop(Shop shopArg, int magazineIdx) {
        shop = shopArg;
        magazineIndex = magazineIdx;
    }
}
