/*
 * Fills ShopProductsAdapter's magazineStatusCache field from a Provider, calling get once per
 * injection. create and the constructor only wrap the provider, and injectMembers rejects a null
 * adapter with NullPointerException.
 */
package com.syvorio.shop;

import com.syvorio.api.MagazineStatusCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ShopProductsAdapter's magazineStatusCache from the provider.
 */
public final class ShopProductsAdapterMembersInjector implements MembersInjector<ShopProductsAdapter> {
  private final Provider<MagazineStatusCache> magazineStatusCacheProvider;

  public ShopProductsAdapterMembersInjector(Provider<MagazineStatusCache> magazineStatusCacheProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert magazineStatusCacheProvider != null;
    this.magazineStatusCacheProvider = magazineStatusCacheProvider;
  }

  public static MembersInjector<ShopProductsAdapter> create(Provider<MagazineStatusCache> magazineStatusCacheProvider) {  
      return new ShopProductsAdapterMembersInjector(magazineStatusCacheProvider);
  }

  @Override
  public void injectMembers(ShopProductsAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.magazineStatusCache = magazineStatusCacheProvider.get();
  }
}
