/*
 * Dagger factory that builds PlaceNotificationSettingsDataManagerImpl from two providers. Each
 * get() call asks both providers for values and returns a new manager, so nothing is cached here.
 * create is a static shortcut to the constructor.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.network.rest.PlaceNotificationSettingsNetworking;
import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceNotificationSettingsDataManagerImpl_Factory implements Factory<PlaceNotificationSettingsDataManagerImpl> {
  private final Provider<PlaceNotificationSettingsNetworking>
      placeNotificationSettingsNetworkingProvider;

  private final Provider<IDataStore> dataStoreProvider;

  public PlaceNotificationSettingsDataManagerImpl_Factory(
      Provider<PlaceNotificationSettingsNetworking> placeNotificationSettingsNetworkingProvider,
      Provider<IDataStore> dataStoreProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in get().
    assert placeNotificationSettingsNetworkingProvider != null;
    this.placeNotificationSettingsNetworkingProvider =
        placeNotificationSettingsNetworkingProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final PlaceNotificationSettingsDataManagerImpl get() {
    // The networking layer is resolved before the data store, matching the constructor's argument
    // order.
    return new PlaceNotificationSettingsDataManagerImpl(
        placeNotificationSettingsNetworkingProvider.get(), dataStoreProvider.get());
  }

  public static Factory<PlaceNotificationSettingsDataManagerImpl> create(
      Provider<PlaceNotificationSettingsNetworking> placeNotificationSettingsNetworkingProvider,
      Provider<IDataStore> dataStoreProvider) {
    return new PlaceNotificationSettingsDataManagerImpl_Factory(
        placeNotificationSettingsNetworkingProvider, dataStoreProvider);
  }
}
