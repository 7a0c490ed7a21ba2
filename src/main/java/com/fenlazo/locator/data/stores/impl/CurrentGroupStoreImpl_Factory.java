/*
 * Supplies CurrentGroupStoreImpl to dependency injection. The constructor keeps the IDataStore
 * provider, and each get call asks that provider for a data store and builds a new store around
 * it. The static create method wraps a provider in a new factory.
 */
package com.fenlazo.locator.data.stores.impl;

import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentGroupStoreImpl_Factory implements Factory<CurrentGroupStoreImpl> {
  private final Provider<IDataStore> dataStoreProvider;

  
  public CurrentGroupStoreImpl_Factory(Provider<IDataStore> dataStoreProvider){  
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final CurrentGroupStoreImpl get() {  
    return new CurrentGroupStoreImpl(
        dataStoreProvider.get());
  }

  public static Factory<CurrentGroupStoreImpl> create(Provider<IDataStore> dataStoreProvider) {
    return new CurrentGroupStoreImpl_Factory(dataStoreProvider);
  }
}
