/*
 * Hands Dagger a DatabaseHelper. Each get() calls DataModule.createDbHelper, and a null result
 * ends in NullPointerException with the message shown.
 */
package com.syvorio.di;

import com.syvorio.api.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final DataModule module;

  public DatabaseHelperFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper();
  }

  /**
   * A null helper throws NullPointerException. AppComponentImpl wraps this factory before the DAO
   * factory reads it.
   */
  public DatabaseHelper provideDatabaseHelper() {
    // Nothing is cached here, so each call asks the module again. Whether the helper is reused is
    // up to createDbHelper.
    return Preconditions.checkNotNull(module.createDbHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(DataModule module) {
    return new DatabaseHelperFactory(module);
  }
}
