package com.syvorio.shop;

import com.syvorio.api.MagazineStatusCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ShopProductsAdapter's apiRepository from the provider.
 */
public final class ShopProductsAdapterMembersInjector implements MembersInjector<ShopProductsAdapter> {
  private final Provider<MagazineStatusCache> apiProvider;

  public ShopProductsAdapterMembersInjector(Provider<MagazineStatusCache> apiProvider) {  
    // Checked only when the JVM runs with assertions enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ShopProductsAdapter> create(Provider<MagazineStatusCache> apiProvider) {  
      return new ShopProductsAdapterMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ShopProductsAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetched from the provider on every injection; the adapter calls this from its constructor.
    instance.apiRepository = apiProvider.get();
  }
}
