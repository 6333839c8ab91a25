package com.syvorio.shop;

import com.syvorio.api.MagazineStatusCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ShopActivity's apiRepository from the provider.
 */
public final class ShopActivityMembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<MagazineStatusCache> apiProvider;

  public ShopActivityMembersInjector(Provider<MagazineStatusCache> apiProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ShopActivity> create(Provider<MagazineStatusCache> apiProvider) {
      return new ShopActivityMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetched from the provider on every injection.
    instance.apiRepository = apiProvider.get();
  }
}
