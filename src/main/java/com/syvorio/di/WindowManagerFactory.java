/*
 * Wraps DataModule.getWindowManager as an unscoped Factory. AppComponentImpl feeds it to the
 * screen-width provider, and each get() asks the module again, throwing NullPointerException
 * through checkNotNull when the module returns null.
 */
package com.syvorio.di;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WindowManagerFactory implements Factory<WindowManager> {
  private final DataModule module;

  public WindowManagerFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WindowManager get() {
    return provideWindowManager();
  }

  public WindowManager provideWindowManager() {
    return Preconditions.checkNotNull(module.getWindowManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WindowManager> create(DataModule module) {
    return new WindowManagerFactory(module);
  }
}
