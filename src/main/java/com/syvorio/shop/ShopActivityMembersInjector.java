/*
 * Fills ShopActivity's magazineStatusCache field from a Provider, calling get once per injection.
 * create and the constructor only wrap the provider, and injectMembers rejects a null activity
 * with NullPointerException.
 */
package com.syvorio.shop;

import com.syvorio.api.MagazineStatusCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ShopActivity's magazineStatusCache from the provider.
 */
public final class ShopActivityMembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<MagazineStatusCache> magazineStatusCacheProvider;

  public ShopActivityMembersInjector(Provider<MagazineStatusCache> magazineStatusCacheProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert magazineStatusCacheProvider != null;
    this.magazineStatusCacheProvider = magazineStatusCacheProvider;
  }

  public static MembersInjector<ShopActivity> create(Provider<MagazineStatusCache> magazineStatusCacheProvider) {
      return new ShopActivityMembersInjector(magazineStatusCacheProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.magazineStatusCache = magazineStatusCacheProvider.get();
  }
}
