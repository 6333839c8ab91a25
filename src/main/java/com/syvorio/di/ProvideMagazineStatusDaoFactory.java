/*
 * Produces the ORMLite Dao for MagazineStatus rows keyed by String, by calling
 * DataModule.createMagazineStatusDao with a DatabaseHelper taken from the provider. The
 * constructor and create only store the two collaborators, and all the work happens in get.
 */
package com.syvorio.di;

import com.j256.ormlite.dao.Dao;
import com.syvorio.api.database.DatabaseHelper;
import com.syvorio.api.model.MagazineStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMagazineStatusDaoFactory implements Factory<Dao<MagazineStatus, String>> {
  private final DataModule module;

  private final Provider<DatabaseHelper> provider;

  public ProvideMagazineStatusDaoFactory(
      DataModule module, Provider<DatabaseHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Dao<MagazineStatus, String> get() {
    // The helper is pulled anew on each call, so whether the same Dao comes back depends on the
    // module and the helper's provider. A null Dao is rejected here.
    return Preconditions.checkNotNull(
        module.createMagazineStatusDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<MagazineStatus, String>> create(
      DataModule module, Provider<DatabaseHelper> provider) {
    return new ProvideMagazineStatusDaoFactory(module, provider);
  }
}
