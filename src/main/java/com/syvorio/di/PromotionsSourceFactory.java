/*
 * Builds the ProviderWithArg that yields AllPromotions for a Long argument, by handing the API
 * service to DataModule.createAllPromotionsValueProvider. It sits between ApiFactory and
 * PromotionsCacheFactory: get() pulls the scoped service, and the result becomes the source the
 * cache reads from. A null result throws NullPointerException.
 */
package com.syvorio.di;

import com.syvorio.api.PromotionsService;
import com.syvorio.api.model.AllPromotions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionsSourceFactory implements Factory<com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long>> {
  private final DataModule module;

  private final Provider<PromotionsService> apiProvider;

  public PromotionsSourceFactory(DataModule module, Provider<PromotionsService> apiProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long> get() {
    return providePromotionsSource();
  }

  /**
   * apiProvider.get() runs here rather than in the constructor, so the API is not built until the
   * source is first requested.
   */
  public com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long> providePromotionsSource() {
    return Preconditions.checkNotNull(module.createAllPromotionsValueProvider(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long>> create(DataModule module, Provider<PromotionsService> apiProvider) {
    return new PromotionsSourceFactory(module, apiProvider);
  }
}
