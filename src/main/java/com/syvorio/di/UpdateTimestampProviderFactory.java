/*
 * Creates a LongProvider by giving DataModule.createUpdateTimestampProvider the PromotionsService
 * drawn from the provider.
 */
package com.syvorio.di;

import com.syvorio.api.PromotionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateTimestampProviderFactory implements Factory<LongProvider> {
  private final DataModule module;

  private final Provider<PromotionsService> provider;

  public UpdateTimestampProviderFactory(
      DataModule module, Provider<PromotionsService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LongProvider get() {
    // The service is drawn only when get runs, not when the factory is constructed. A null
    // LongProvider from the module throws with this message.
    return Preconditions.checkNotNull(
        module.createUpdateTimestampProvider(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LongProvider> create(
      DataModule module, Provider<PromotionsService> provider) {
    return new UpdateTimestampProviderFactory(module, provider);
  }
}
