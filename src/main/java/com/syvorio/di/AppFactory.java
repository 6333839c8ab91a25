/*
 * Supplies App by returning module.getApp() from each get(), and throws NullPointerException if
 * that is null. AppComponentImpl wraps this factory in DoubleCheck, so the lookup happens once per
 * component.
 */
package com.syvorio.di;

import com.syvorio.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<App> {
  private final DataModule module;

  public AppFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public App get() {
    return provideApp();
  }

  public App provideApp() {
    return Preconditions.checkNotNull(module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(DataModule module) {
    return new AppFactory(module);
  }
}
