/*
 * Dagger factory that builds a new AdminInfoDataManagerImpl on every get, taking the IDataStore
 * from its provider at that moment.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminInfoDataManagerImpl_Factory implements Factory<AdminInfoDataManagerImpl> {
  private final Provider<IDataStore> dataStoreProvider;
  
  public AdminInfoDataManagerImpl_Factory(Provider<IDataStore> dataStoreProvider) {
    // This check runs only with Java assertions enabled; otherwise a null provider first fails
    // with a NullPointerException inside get.
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }
  
  @Override
  public final AdminInfoDataManagerImpl get() {
    
    return new AdminInfoDataManagerImpl(
        dataStoreProvider.get()
    );
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<AdminInfoDataManagerImpl> create(Provider<IDataStore> dataStoreProvider) {
    return new AdminInfoDataManagerImpl_Factory(dataStoreProvider);
  }
}
