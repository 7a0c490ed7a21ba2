package com.fenlazo.locator.data.stores;

import dagger.a.c;
import dagger.a.g;

public final class DataStoresModule_DataStoreFactory implements c<IDataStore> {
  private final DataStoresModule module;

  public DataStoresModule_DataStoreFactory(DataStoresModule module) {
    // The module is only asserted, because get uses the static provider method.
    assert module != null;
    this.module = module;
  }

  @Override
  public IDataStore get() {
    // A null store from the holder fails here with this message instead of propagating.
    return g.checkNotNull(
        DataStoresModule.dataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c<IDataStore> create(DataStoresModule module) {
    return new DataStoresModule_DataStoreFactory(module);
  }
}
