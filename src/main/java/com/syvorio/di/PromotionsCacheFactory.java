/*
 * Turns the promotions value source into a cached field keyed by a Long, by passing it to
 * DataModule.createAllPromotionsCache. Each get() reads the source from its provider first, so the
 * source exists before the cache. AppComponentImpl scopes both, which yields one cache per
 * component, shared by AllShopsActivity and the loading watcher.
 */
package com.syvorio.di;

import com.syvorio.api.model.AllPromotions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionsCacheFactory implements Factory<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> {
  private final DataModule module;

  private final Provider<com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long>> promotionsProvider;

  /**
   * Java asserts check these arguments only when assertions are enabled.
   */
  public PromotionsCacheFactory(DataModule module, Provider<com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long>> promotionsProvider) {
    assert module != null;
    this.module = module;
    assert promotionsProvider != null;
    this.promotionsProvider = promotionsProvider;
  }

  @Override
  public com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long> get() {
    return provideCache();
  }

  public com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long> provideCache() {
    return Preconditions.checkNotNull(module.createAllPromotionsCache(promotionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> create(DataModule module, Provider<com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long>> promotionsProvider) {
    return new PromotionsCacheFactory(module, promotionsProvider);
  }
}
