package com.fenlazo.locator.data.stores.impl;

import com.fenlazo.locator.data.stores.IDataStore;

import dagger.a.c;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DeepLinkStoreImpl with a data store from the provider on every
 * get.
 */
public final class DeepLinkStoreImpl_Factory implements c<DeepLinkStoreImpl> {
  private final Provider<IDataStore> dataStoreProvider;

  
  public DeepLinkStoreImpl_Factory(Provider<IDataStore> dataStoreProvider){  
    // Active only when assertions are enabled.
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final DeepLinkStoreImpl get() {  
    return new DeepLinkStoreImpl(
        dataStoreProvider.get());
  }

  public static c<DeepLinkStoreImpl> create(Provider<IDataStore> dataStoreProvider) {
    return new DeepLinkStoreImpl_Factory(dataStoreProvider);
  }
}
