/*
 * Adapts DataModule.createApiService to Dagger's Factory interface: each get() takes a Gson and a
 * SharedPreferences from the two providers and asks the module to build a PromotionsService. The
 * factory does not cache the result itself; AppComponentImpl wraps it in DoubleCheck.
 */
package com.syvorio.di;

import android.content.SharedPreferences;

import com.syvorio.api.PromotionsService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiFactory implements Factory<PromotionsService> {
  private final DataModule module;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<SharedPreferences> prefsProvider;

  /**
   * Java asserts run only when assertions are enabled. Otherwise a null provider is stored here
   * and fails with NullPointerException at the first get().
   */
  public ApiFactory(DataModule module, Provider<com.google.gson.Gson> gsonProvider, Provider<SharedPreferences> prefsProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PromotionsService get() {
    return provideApi();
  }

  public PromotionsService provideApi() {
    return Preconditions.checkNotNull(module.createApiService(gsonProvider.get(), prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromotionsService> create(DataModule module, Provider<com.google.gson.Gson> gsonProvider, Provider<SharedPreferences> prefsProvider) {
    return new ApiFactory(module, gsonProvider, prefsProvider);
  }
}
