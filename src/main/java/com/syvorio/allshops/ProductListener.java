package com.syvorio.allshops;

import com.syvorio.api.model.Product;

/**
 * Callbacks from product rows for opening, adding or removing a product.
 */
public interface ProductListener {
    void onProductSelected(Product product);

    void onProductAdded(Product product);

    void onProductRemoved(Product product);
}
