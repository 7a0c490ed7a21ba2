/*
 * Dagger factory for PlacesDataManagerImpl. Its get() pulls a networking layer and a data store
 * from its providers and builds a new manager on each call, with no caching.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.network.rest.PlacesNetworking;
import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesDataManagerImpl_Factory implements Factory<PlacesDataManagerImpl> {
  private final Provider<PlacesNetworking> placesNetworkingProvider;

  private final Provider<IDataStore> dataStoreProvider;

  public PlacesDataManagerImpl_Factory(
      Provider<PlacesNetworking> placesNetworkingProvider,
      Provider<IDataStore> dataStoreProvider) {
    // The null checks are plain asserts, active only when the JVM runs with assertions enabled.
    assert placesNetworkingProvider != null;
    this.placesNetworkingProvider = placesNetworkingProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final PlacesDataManagerImpl get() {
    return new PlacesDataManagerImpl(placesNetworkingProvider.get(), dataStoreProvider.get());
  }

  public static Factory<PlacesDataManagerImpl> create(
      Provider<PlacesNetworking> placesNetworkingProvider,
      Provider<IDataStore> dataStoreProvider) {
    // Static shortcut that returns a new factory around the same two providers.
    return new PlacesDataManagerImpl_Factory(placesNetworkingProvider, dataStoreProvider);
  }
}
