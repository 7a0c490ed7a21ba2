/*
 * Dagger factory that builds OverviewDataManagerImpl from providers of the overview networking
 * layer and the data store.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.network.rest.OverviewNetworking;
import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewDataManagerImpl_Factory implements Factory<OverviewDataManagerImpl> {
  private final Provider<OverviewNetworking> overviewNetworkingProvider;

  private final Provider<IDataStore> dataStoreProvider;

  public OverviewDataManagerImpl_Factory(Provider<OverviewNetworking> overviewNetworkingProvider, Provider<IDataStore> dataStoreProvider) {  
    // The asserts apply only when JVM assertions are enabled. Without them a null provider is
    // stored here and throws on first use in get().
    assert overviewNetworkingProvider != null;
    this.overviewNetworkingProvider = overviewNetworkingProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final OverviewDataManagerImpl get() {  
    // Asks both providers on every call, networking first, and returns a new manager each time.
    // Any sharing of instances depends on what the providers return.
    return new OverviewDataManagerImpl(overviewNetworkingProvider.get(), dataStoreProvider.get());
  }

  public static Factory<OverviewDataManagerImpl> create(Provider<OverviewNetworking> overviewNetworkingProvider, Provider<IDataStore> dataStoreProvider) {  
    return new OverviewDataManagerImpl_Factory(overviewNetworkingProvider, dataStoreProvider);
  }
}
