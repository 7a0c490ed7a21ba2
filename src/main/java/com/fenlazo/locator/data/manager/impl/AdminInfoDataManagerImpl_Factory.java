package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.stores.IDataStore;

import dagger.a.c;

import javax.inject.Provider;

public final class AdminInfoDataManagerImpl_Factory implements c<AdminInfoDataManagerImpl> {
  private final Provider<IDataStore> dataStoreProvider;
  
  public AdminInfoDataManagerImpl_Factory(Provider<IDataStore> dataStoreProvider) {
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }
  
  @Override
  public final AdminInfoDataManagerImpl get() {
    
    // Each get() builds a new manager with a freshly provided store.
    return new AdminInfoDataManagerImpl(
        dataStoreProvider.get()
    );
  }

  public static c<AdminInfoDataManagerImpl> create(Provider<IDataStore> dataStoreProvider) {
    return new AdminInfoDataManagerImpl_Factory(dataStoreProvider);
  }
}
