package com.syvorio.allshops;

import com.syvorio.api.MagazineStatusCache;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the adapter's apiService, which onBindViewHolder queries for every shop row.
 */
public final class AllShopsAdapterMembersInjector implements MembersInjector<AllShopsAdapter> {
  private final Provider<MagazineStatusCache> apiService;

  public AllShopsAdapterMembersInjector(Provider<MagazineStatusCache> apiService) {  
    assert apiService != null;
    this.apiService = apiService;  
  }

  public static MembersInjector<AllShopsAdapter> create(Provider<MagazineStatusCache> apiService) {  
    return new AllShopsAdapterMembersInjector(apiService);
  }

  @Override
  public void injectMembers(AllShopsAdapter instance) {
    // A null adapter throws instead of being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiService.get();
  }
}
