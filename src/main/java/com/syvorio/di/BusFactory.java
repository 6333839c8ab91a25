/*
 * Exposes AppModule.provideBus as a Factory. The module makes a new bus per call, so
 * CoreComponentImpl wraps this factory in DoubleCheck to hand out one shared bus per component.
 */
package com.syvorio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusFactory implements Factory<com.squareup.otto.Bus> {
  private final AppModule module;

  public BusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.squareup.otto.Bus get() {
    return provideBus();
  }

  public com.squareup.otto.Bus provideBus() {
    return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.squareup.otto.Bus> create(AppModule module) {
    return new BusFactory(module);
  }
}
