/*
 * Sets the eight dependency fields of an AllShopsActivity from Dagger providers. The providers are
 * fixed once, through create or the constructor. Each injectMembers call asks every provider once
 * for a value and writes it straight into the matching activity field. Whether the activity gets a
 * shared or a fresh object therefore depends on how each provider is scoped, not on this class.
 * The activity must already exist; the injector only fills fields and calls no activity method.
 */
package com.syvorio.allshops;

import android.content.SharedPreferences;

import com.syvorio.api.Environment;
import com.syvorio.api.PromotionsService;
import com.syvorio.api.model.AllPromotions;

import java.util.concurrent.atomic.AtomicLong;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllShopsActivityMembersInjector implements MembersInjector<AllShopsActivity> {
  private final Provider<com.squareup.otto.Bus> busProvider;
  private final Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> promotionsCacheProvider;
  private final Provider<com.byoutline.cachedfield.CachedField<Long>> refreshTriggerProvider;
  private final Provider<com.byoutline.cachedfield.utils.CachedFieldsWatcher> loadingWatcherProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<AtomicLong> lastUpdateTimestampProvider;
  private final Provider<Environment> environmentProvider;
  private final Provider<PromotionsService> apiServiceProvider;

  /**
   * Every provider is required. With assertions enabled a null one fails here; otherwise it is
   * stored and fails only when injectMembers calls get on it.
   */
  public AllShopsActivityMembersInjector(
      Provider<com.squareup.otto.Bus> busProvider, Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> promotionsCacheProvider, Provider<com.byoutline.cachedfield.CachedField<Long>> refreshTriggerProvider, Provider<com.byoutline.cachedfield.utils.CachedFieldsWatcher> loadingWatcherProvider, Provider<SharedPreferences> preferencesProvider, Provider<AtomicLong> lastUpdateTimestampProvider, Provider<Environment> environmentProvider, Provider<PromotionsService> apiServiceProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert promotionsCacheProvider != null;
    this.promotionsCacheProvider = promotionsCacheProvider;  
    assert refreshTriggerProvider != null;
    this.refreshTriggerProvider = refreshTriggerProvider;  
    assert loadingWatcherProvider != null;
    this.loadingWatcherProvider = loadingWatcherProvider;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert lastUpdateTimestampProvider != null;
    this.lastUpdateTimestampProvider = lastUpdateTimestampProvider;  
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
  }

  /**
   * Static factory that returns the injector behind the MembersInjector interface; its arguments
   * go to the constructor in the same order.
   */
  public static MembersInjector<AllShopsActivity> create(
      Provider<com.squareup.otto.Bus> busProvider, Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> promotionsCacheProvider, Provider<com.byoutline.cachedfield.CachedField<Long>> refreshTriggerProvider, Provider<com.byoutline.cachedfield.utils.CachedFieldsWatcher> loadingWatcherProvider, Provider<SharedPreferences> preferencesProvider, Provider<AtomicLong> lastUpdateTimestampProvider, Provider<Environment> environmentProvider, Provider<PromotionsService> apiServiceProvider) {  
    return new AllShopsActivityMembersInjector(busProvider, promotionsCacheProvider, refreshTriggerProvider, loadingWatcherProvider, preferencesProvider, lastUpdateTimestampProvider, environmentProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(AllShopsActivity instance) {
    // Injecting into null is rejected up front, so no provider is queried for an object that
    // cannot receive the values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider throws, the fields before it stay
    // set and those after it keep their old values.
    instance.eventBus = busProvider.get();
    instance.promotionsCache = promotionsCacheProvider.get();
    instance.refreshTrigger = refreshTriggerProvider.get();
    instance.loadingWatcher = loadingWatcherProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.lastUpdateTimestamp = lastUpdateTimestampProvider.get();
    instance.environment = environmentProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
