/*
 * Callback for a tapped image URL: MagazineViewHolder passes a magazine's cover URL, and
 * ShopActivity shows a preview for any non-empty URL.
 */
package com.syvorio.shop;

public interface UrlClickListener {
    void onUrlClick(String url);
}
