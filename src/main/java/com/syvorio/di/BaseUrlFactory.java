/*
 * Exposes AppModule.provideBaseUrl as a Factory. CoreComponentImpl does not scope it, so each
 * get() calls the module again and throws NullPointerException if the result is null.
 */
package com.syvorio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
  private final AppModule module;

  public BaseUrlFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl();
  }

  public String provideBaseUrl() {
    return Preconditions.checkNotNull(module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new BaseUrlFactory(module);
  }
}
