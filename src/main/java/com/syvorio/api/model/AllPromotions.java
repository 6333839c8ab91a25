/*
 * Root of the promotions payload: a list of promoted products and a list of shops, where each shop
 * holds magazines and each magazine holds products. getAllProductsOnly flattens every magazine's
 * products into one list and stamps each product with its shop's name and colour.
 * getShopsWithTopProducts builds a mixed list in which each shop is followed by up to four of its
 * products.
 */
package com.syvorio.api.model;

import com.syvorio.allshops.ListItem;

import java.util.ArrayList;
import java.util.List;

public class AllPromotions {
    public static final int MAX_PRODUCTS_PER_SHOP = 4;

    public List<Product> promoProducts;
    public List<Shop> shops;

    /**
     * Writes shopName and color into the Product objects themselves. The returned list holds those
     * same objects, so the stamped values also appear through shops.
     */
    public List<Product> getAllProductsOnly() {
        ArrayList<Product> products = new ArrayList<Product>();
        if (shops != null) {
            for (Shop shop: shops) {
                if (shop.magazines != null) {
                    for (Magazine magazine : shop.magazines) {
                        if (magazine.products != null) {
                            for (Product product : magazine.products) {
                                product.shopName = shop.name;
                                product.color = shop.getIntColor();
                            }
                            products.addAll(magazine.products);
                        }
                    }
                }
            }
        }
        return products;
    }


    public List<ListItem> getShopsWithTopProducts() {
        ArrayList<ListItem> out = new ArrayList<ListItem>();
        // A single buffer is reused for every shop. This works because ArrayList.addAll copies the
        // element references into out before the next clear.
        List<Product> productsInShop = new ArrayList<Product>();
        if (shops != null) {
            for (Shop shop: shops) {
                out.add(shop);
                productsInShop.clear();
                if (shop.magazines != null) {
                    for (Magazine magazine: shop.magazines) {
                        if (magazine.products != null) {
                            productsInShop.addAll(magazine.products);
                        }
                        // Stops reading further magazines once at least four products are
                        // gathered, but one magazine can overshoot. For example, 3 products and
                        // then 5 give 8, which the subList below trims to the first four.
                        if (productsInShop.size() >= MAX_PRODUCTS_PER_SHOP) {
                            break;
                        }
                    }
                }
                if (productsInShop.size() >= MAX_PRODUCTS_PER_SHOP) {
                    out.addAll(productsInShop.subList(0, MAX_PRODUCTS_PER_SHOP));
                } else {
                    out.addAll(productsInShop);
                }
            }
        }
        return out;
    }
}
