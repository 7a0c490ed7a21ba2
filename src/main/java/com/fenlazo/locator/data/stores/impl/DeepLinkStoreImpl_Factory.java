/*
 * Supplies DeepLinkStoreImpl to dependency injection. The constructor keeps the IDataStore
 * provider, and each get call builds a new store from a data store fetched from that provider. The
 * static create method wraps a provider in a new factory.
 */
package com.fenlazo.locator.data.stores.impl;

import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkStoreImpl_Factory implements Factory<DeepLinkStoreImpl> {
  private final Provider<IDataStore> dataStoreProvider;

  
  public DeepLinkStoreImpl_Factory(Provider<IDataStore> dataStoreProvider){  
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final DeepLinkStoreImpl get() {  
    return new DeepLinkStoreImpl(
        dataStoreProvider.get());
  }

  public static Factory<DeepLinkStoreImpl> create(Provider<IDataStore> dataStoreProvider) {
    return new DeepLinkStoreImpl_Factory(dataStoreProvider);
  }
}
