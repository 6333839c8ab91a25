/*
 * Wraps DataModule.createGson as an unscoped Factory. AppComponentImpl passes it to ApiFactory,
 * which takes one Gson each time it builds the API service. A null result throws
 * NullPointerException.
 */
package com.syvorio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<com.google.gson.Gson> {
  private final DataModule module;

  public GsonFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    return provideGson();
  }

  public com.google.gson.Gson provideGson() {
    return Preconditions.checkNotNull(module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.google.gson.Gson> create(DataModule module) {
    return new GsonFactory(module);
  }
}
