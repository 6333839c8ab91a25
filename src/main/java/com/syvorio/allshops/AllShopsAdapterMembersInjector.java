/*
 * Holds one provider, and on each injectMembers call asks it for a cache and writes that cache
 * into the given adapter.
 */
package com.syvorio.allshops;

import com.syvorio.api.MagazineStatusCache;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the adapter's magazineStatusCache, which onBindViewHolder queries for every shop row.
 */
public final class AllShopsAdapterMembersInjector implements MembersInjector<AllShopsAdapter> {
  private final Provider<MagazineStatusCache> magazineStatusCacheProvider;

  public AllShopsAdapterMembersInjector(Provider<MagazineStatusCache> magazineStatusCacheProvider) {  
    // With assertions enabled a null provider fails here; otherwise the failure comes at injection
    // time.
    assert magazineStatusCacheProvider != null;
    this.magazineStatusCacheProvider = magazineStatusCacheProvider;  
  }

  public static MembersInjector<AllShopsAdapter> create(Provider<MagazineStatusCache> magazineStatusCacheProvider) {  
    return new AllShopsAdapterMembersInjector(magazineStatusCacheProvider);
  }

  @Override
  public void injectMembers(AllShopsAdapter instance) {
    // A null adapter is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.magazineStatusCache = magazineStatusCacheProvider.get();
  }
}
