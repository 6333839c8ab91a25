/*
 * Supplies an AtomicLong on each get call. It reads SharedPreferences from its provider and passes
 * them to DataModule.createLastUpdateTimestamp. The static create method builds the factory from
 * the module and that provider.
 */
package com.syvorio.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Provider;

public final class ProvideAtomicLongFactory implements Factory<AtomicLong> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ProvideAtomicLongFactory(
      DataModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AtomicLong get() {
    // The preferences are fetched from the provider on every call, not when the factory is built.
    // A null result from the module throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.createLastUpdateTimestamp(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicLong> create(
      DataModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ProvideAtomicLongFactory(module, preferencesProvider);
  }
}
