/*
 * Wraps DataModule.createDateFormat as a Factory. AppComponentImpl leaves it unscoped, so every
 * dateFormat() call reaches the module afresh. A null result throws NullPointerException through
 * checkNotNull.
 */
package com.syvorio.di;

import java.text.SimpleDateFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatFactory implements Factory<SimpleDateFormat> {
  private final DataModule module;

  public DateFormatFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateFormat();
  }

  public SimpleDateFormat provideDateFormat() {
    return Preconditions.checkNotNull(module.createDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleDateFormat> create(DataModule module) {
    return new DateFormatFactory(module);
  }
}
