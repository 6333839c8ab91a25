/*
 * Hands Dagger the API Environment. Each get() reads the SharedPreferences provider and passes the
 * preferences to DataModule.createEnvironment, rejecting a null result.
 */
package com.syvorio.di;

import android.content.SharedPreferences;

import com.syvorio.api.Environment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentFactory implements Factory<Environment> {
  private final DataModule module;

  /**
   * Read anew on each provideEnvironment call, so the Environment follows whatever preferences
   * this provider returns at that moment.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public EnvironmentFactory(DataModule module, Provider<SharedPreferences> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Environment get() {
    return provideEnvironment();
  }

  /**
   * The Environment comes from createEnvironment using the current preferences. AppComponentImpl uses
   * this factory unwrapped, so each get() calls it again.
   */
  public Environment provideEnvironment() {
    // The preferences are fetched first, then the module builds the Environment from them. A null
    // result fails with NullPointerException.
    return Preconditions.checkNotNull(module.createEnvironment(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Environment> create(DataModule module, Provider<SharedPreferences> prefsProvider) {
    return new EnvironmentFactory(module, prefsProvider);
  }
}
