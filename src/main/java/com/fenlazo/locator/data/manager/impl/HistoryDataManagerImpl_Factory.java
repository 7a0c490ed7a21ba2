/*
 * Dagger factory that builds HistoryDataManagerImpl from providers of the history networking layer
 * and the data store.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.network.rest.HistoryNetworking;
import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryDataManagerImpl_Factory implements Factory<HistoryDataManagerImpl> {
  private final Provider<HistoryNetworking> historyNetworkingProvider;

  private final Provider<IDataStore> dataStoreProvider;

  public HistoryDataManagerImpl_Factory(Provider<HistoryNetworking> historyNetworkingProvider, Provider<IDataStore> dataStoreProvider) {  
    // Checked only when JVM assertions are enabled. A null provider otherwise gets through and
    // fails on the first get().
    assert historyNetworkingProvider != null;
    this.historyNetworkingProvider = historyNetworkingProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final HistoryDataManagerImpl get() {  
    // Queries both providers on every call, networking first, and returns a new manager. The
    // manager keeps no cache, so separate instances behave alike.
    return new HistoryDataManagerImpl(historyNetworkingProvider.get(), dataStoreProvider.get());
  }

  public static Factory<HistoryDataManagerImpl> create(Provider<HistoryNetworking> historyNetworkingProvider, Provider<IDataStore> dataStoreProvider) {  
    return new HistoryDataManagerImpl_Factory(historyNetworkingProvider, dataStoreProvider);
  }
}
