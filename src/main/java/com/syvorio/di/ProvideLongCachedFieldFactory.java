/*
 * Builds a CachedField<Long> on each get call by taking a LongProvider from the injected provider
 * and handing it to DataModule.createLastUpdateCache.
 */
package com.syvorio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLongCachedFieldFactory implements Factory<com.byoutline.cachedfield.CachedField<Long>> {
  private final DataModule module;

  private final Provider<LongProvider> provider;

  public ProvideLongCachedFieldFactory(DataModule module, Provider<LongProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public com.byoutline.cachedfield.CachedField<Long> get() {
    // A null cache from the module throws a NullPointerException carrying this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.createLastUpdateCache(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.byoutline.cachedfield.CachedField<Long>> create(
      DataModule module, Provider<LongProvider> provider) {
    return new ProvideLongCachedFieldFactory(module, provider);
  }
}
