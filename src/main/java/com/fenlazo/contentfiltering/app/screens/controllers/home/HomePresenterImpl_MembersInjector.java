/*
 * Fills the four @Inject fields of a HomePresenterImpl from providers given at creation.
 * injectMembers sets all four in one call, while each static inject method sets one field from a
 * given provider. Every injection calls get() on the provider, so whether instances are shared
 * depends on how that provider was bound.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.UninstallModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenterImpl_MembersInjector
    implements MembersInjector<HomePresenterImpl> {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<UninstallModule> uninstallModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  public HomePresenterImpl_MembersInjector(
      Provider<DataStore> dataStoreProvider,
      Provider<UninstallModule> uninstallModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PersistenceManager> persistenceManagerProvider) {
    // These null checks are asserts, so they take effect only when Java assertions are enabled.
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert uninstallModuleProvider != null;
    this.uninstallModuleProvider = uninstallModuleProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert persistenceManagerProvider != null;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<HomePresenterImpl> create(
      Provider<DataStore> dataStoreProvider,
      Provider<UninstallModule> uninstallModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PersistenceManager> persistenceManagerProvider) {
    return new HomePresenterImpl_MembersInjector(
        dataStoreProvider,
        uninstallModuleProvider,
        deviceManagerProvider,
        persistenceManagerProvider);
  }

  @Override
  public void injectMembers(HomePresenterImpl instance) {
    // A null target is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so a provider that throws leaves the later fields
    // unset.
    instance.dataStore = dataStoreProvider.get();
    instance.uninstallModule = uninstallModuleProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.persistenceManager = persistenceManagerProvider.get();
  }

  /**
   * Sets only dataStore and leaves the other fields untouched, as does each static inject method
   * below for its own field.
   */
  public static void injectDataStore(
      HomePresenterImpl instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectUninstallModule(
      HomePresenterImpl instance, Provider<UninstallModule> uninstallModuleProvider) {
    instance.uninstallModule = uninstallModuleProvider.get();
  }

  public static void injectDeviceManager(
      HomePresenterImpl instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectPersistenceManager(
      HomePresenterImpl instance, Provider<PersistenceManager> persistenceManagerProvider) {
    instance.persistenceManager = persistenceManagerProvider.get();
  }
}
