/*
 * Wraps AppModule.provideFontName as an unscoped Factory for CoreComponentImpl. Every get() reads
 * the module's font file name again and rejects null with NullPointerException.
 */
package com.syvorio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FontNameFactory implements Factory<String> {
  private final AppModule module;

  public FontNameFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return provideFontName();
  }

  public String provideFontName() {
    return Preconditions.checkNotNull(module.provideFontName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new FontNameFactory(module);
  }
}
