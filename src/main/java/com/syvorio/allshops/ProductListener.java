package com.syvorio.allshops;

import com.syvorio.api.model.Product;

/**
 * Callbacks from product rows for sharing, opening or copying the link of a product.
 */
public interface ProductListener {
    void onShareProduct(Product product);

    void onOpenProduct(Product product);

    void onCopyProductLink(Product product);
}
