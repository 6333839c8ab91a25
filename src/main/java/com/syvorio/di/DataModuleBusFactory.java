/*
 * Hands Dagger the Otto Bus that a DataModule holds. get() goes through provideBus, which asks the
 * module on every call and throws NullPointerException instead of returning null.
 */
package com.syvorio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModuleBusFactory implements Factory<com.squareup.otto.Bus> {
  /**
   * Kept for the factory's whole life, so every get() reads the bus from this one module instance.
   */
  private final DataModule module;

  public DataModuleBusFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.squareup.otto.Bus get() {
    return provideBus();
  }

  /**
   * This reads the bus from DataModule, not AppModule, and does not construct one itself.
   */
  public com.squareup.otto.Bus provideBus() {
    return Preconditions.checkNotNull(module.getBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.squareup.otto.Bus> create(DataModule module) {
    return new DataModuleBusFactory(module);
  }
}
