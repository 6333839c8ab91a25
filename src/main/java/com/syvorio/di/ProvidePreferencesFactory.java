/*
 * Returns the SharedPreferences from DataModule.getSharedPreferences on every get call and rejects
 * null with a NullPointerException. It needs only the module, unlike the sibling factories that
 * also take a Provider.
 */
package com.syvorio.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  public ProvidePreferencesFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.getSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(DataModule module) {
    return new ProvidePreferencesFactory(module);
  }
}
