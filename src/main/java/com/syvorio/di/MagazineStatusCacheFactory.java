/*
 * Dagger factory that takes a MagazineStatus DAO from its provider and passes it to the module for
 * each get(). It builds no cache of its own.
 */
package com.syvorio.di;

import com.j256.ormlite.dao.Dao;
import com.syvorio.api.MagazineStatusCache;
import com.syvorio.api.model.MagazineStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MagazineStatusCache that DataModule.createMagazineStatusCache builds over the
 * MagazineStatus DAO.
 */
public final class MagazineStatusCacheFactory implements Factory<MagazineStatusCache> {
  private final DataModule module;

  /**
   * Supplies the Dao<MagazineStatus, String>. It is read once per get(), right before the module
   * builds the cache.
   */
  private final Provider<Dao<MagazineStatus, String>> provider;

  public MagazineStatusCacheFactory(
      DataModule module, Provider<Dao<MagazineStatus, String>> provider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MagazineStatusCache get() {
    // A null store from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.createMagazineStatusCache(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same shape as the other factories here. It only calls the
   * constructor.
   */
  public static Factory<MagazineStatusCache> create(
      DataModule module, Provider<Dao<MagazineStatus, String>> provider) {
    return new MagazineStatusCacheFactory(module, provider);
  }
}
