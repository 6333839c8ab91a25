package com.syvorio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusFactory implements Factory<com.squareup.a.b_2> {
  private final AppModule module;

  public BusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.squareup.a.b_2 get() {
    return provideBus();
  }

  /**
   * AppModule.provideBus builds a new bus each call, so every unwrapped get() yields a fresh one.
   */
  public com.squareup.a.b_2 provideBus() {
    return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.squareup.a.b_2> create(AppModule module) {
    return new BusFactory(module);
  }
}
