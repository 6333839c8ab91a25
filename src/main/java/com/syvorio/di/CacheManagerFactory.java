/*
 * Builds the watcher over the promotions cache and the last-update cache by handing both to
 * DataModule.createCombinedCache. Each get() first pulls the two fields from their providers. In
 * AppComponentImpl both inputs and this factory are scoped. As a result the watcher is created
 * once and tracks the same field instances that AllShopsActivity is injected with. A null result
 * from the module throws NullPointerException.
 */
package com.syvorio.di;

import com.syvorio.api.model.AllPromotions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Watches the promotions field and the last-update field together through module.createCombinedCache.
 */
public final class CacheManagerFactory implements Factory<com.byoutline.cachedfield.utils.CachedFieldsWatcher> {
  private final DataModule module;

  private final Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> promotionsCacheProvider;

  private final Provider<com.byoutline.cachedfield.CachedField<Long>> lastUpdateCacheProvider;

  /**
   * Asserts check the arguments only when assertions are enabled at runtime. Otherwise a null
   * provider is stored and fails with NullPointerException at the first get().
   */
  public CacheManagerFactory(DataModule module, Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> promotionsCacheProvider, Provider<com.byoutline.cachedfield.CachedField<Long>> lastUpdateCacheProvider) {  
    assert module != null;
    this.module = module;
    assert promotionsCacheProvider != null;
    this.promotionsCacheProvider = promotionsCacheProvider;
    assert lastUpdateCacheProvider != null;
    this.lastUpdateCacheProvider = lastUpdateCacheProvider;
  }

  @Override
  public com.byoutline.cachedfield.utils.CachedFieldsWatcher get() {
    return provideCacheManager();
  }

  public com.byoutline.cachedfield.utils.CachedFieldsWatcher provideCacheManager() {
    return Preconditions.checkNotNull(module.createCombinedCache(promotionsCacheProvider.get(), lastUpdateCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.byoutline.cachedfield.utils.CachedFieldsWatcher> create(DataModule module, Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> promotionsCacheProvider, Provider<com.byoutline.cachedfield.CachedField<Long>> lastUpdateCacheProvider) {  
    return new CacheManagerFactory(module, promotionsCacheProvider, lastUpdateCacheProvider);
  }
}
