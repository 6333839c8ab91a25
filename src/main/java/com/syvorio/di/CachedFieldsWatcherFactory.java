package com.syvorio.di;

import com.syvorio.api.model.AllPromotions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Combines the promotions value and the Long value through module.createCombinedCache.
 */
public final class CacheManagerFactory implements Factory<com.byoutline.cachedfield.utils.CachedFieldsWatcher> {
  private final DataModule module;

  private final Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> cacheProvider;

  private final Provider<com.byoutline.cachedfield.CachedField<Long>> intervalProvider;

  public CacheManagerFactory(DataModule module, Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> cacheProvider, Provider<com.byoutline.cachedfield.CachedField<Long>> intervalProvider) {  
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert intervalProvider != null;
    this.intervalProvider = intervalProvider;
  }

  @Override
  public com.byoutline.cachedfield.utils.CachedFieldsWatcher get() {
    return provideCacheManager();
  }

  /**
   * Both providers are read on every call, in constructor order. A null combined result throws
   * NullPointerException.
   */
  public com.byoutline.cachedfield.utils.CachedFieldsWatcher provideCacheManager() {
    return Preconditions.checkNotNull(module.createCombinedCache(cacheProvider.get(), intervalProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.byoutline.cachedfield.utils.CachedFieldsWatcher> create(DataModule module, Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> cacheProvider, Provider<com.byoutline.cachedfield.CachedField<Long>> intervalProvider) {  
    return new CacheManagerFactory(module, cacheProvider, intervalProvider);
  }
}
