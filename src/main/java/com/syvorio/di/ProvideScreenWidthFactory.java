/*
 * Supplies an Integer from DataModule.getScreenWidth, passing it the WindowManager obtained from
 * the provider when get runs.
 */
package com.syvorio.di;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideScreenWidthFactory implements Factory<Integer> {
  private final DataModule module;

  private final Provider<WindowManager> provider;

  public ProvideScreenWidthFactory(DataModule module, Provider<WindowManager> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Integer get() {
    // A null return throws with this message. Nothing is cached, so every get asks both the
    // WindowManager provider and the module again.
    return Preconditions.checkNotNull(
        module.getScreenWidth(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(DataModule module, Provider<WindowManager> provider) {
    return new ProvideScreenWidthFactory(module, provider);
  }
}
