/*
 * Dagger factory for IDataStore that calls the static DataStoresModule.dataStore, which returns
 * whatever store DataStoreHolder's factory gives. The module it is built with is stored but never
 * used by get. A null result makes checkNotNull throw.
 */
package com.fenlazo.locator.data.stores;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataStoresModule_DataStoreFactory implements Factory<IDataStore> {
  private final DataStoresModule module;

  public DataStoresModule_DataStoreFactory(DataStoresModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IDataStore get() {
    return Preconditions.checkNotNull(
        DataStoresModule.dataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDataStore> create(DataStoresModule module) {
    return new DataStoresModule_DataStoreFactory(module);
  }
}
