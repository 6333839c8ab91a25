/*
 * Boxes AppModule.provideVersionCode into an Integer for CoreComponentImpl. The factory is
 * unscoped, so each get() calls the module again. The null check cannot fail, because
 * Integer.valueOf never returns null.
 */
package com.syvorio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionCodeFactory implements Factory<Integer> {
  private final AppModule module;

  public VersionCodeFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideVersionCode();
  }

  public Integer provideVersionCode() {
    return Preconditions.checkNotNull(Integer.valueOf(module.provideVersionCode()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(AppModule module) {
    return new VersionCodeFactory(module);
  }
}
