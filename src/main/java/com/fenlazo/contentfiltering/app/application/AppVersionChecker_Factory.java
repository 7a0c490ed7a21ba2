/*
 * Dagger factory that creates an AppVersionChecker from a DeviceManager and a DataStore, taking
 * each from its provider when get() is called.
 */
package com.fenlazo.contentfiltering.app.application;

import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionChecker_Factory implements Factory<AppVersionChecker> {
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<DataStore> dataStoreProvider;

  public AppVersionChecker_Factory(Provider<DeviceManager> deviceManagerProvider, 
      Provider<DataStore> dataStoreProvider) {
    // Java assertions run only when enabled, so a null provider may instead fail later inside
    // get().
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppVersionChecker get() {
    // Both providers are read on every call, so each get() builds a new checker. Whether the
    // DeviceManager and DataStore are shared depends on how their providers are scoped.
    return new AppVersionChecker(
        deviceManagerProvider.get(), dataStoreProvider.get());
  }

  public static Factory<AppVersionChecker> create(
      Provider<DeviceManager> deviceManagerProvider, 
      Provider<DataStore> dataStoreProvider) {    
    return new AppVersionChecker_Factory(deviceManagerProvider, dataStoreProvider);
  }
}
