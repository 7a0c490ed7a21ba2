/*
 * Builds DeviceManager instances for Dagger from eleven providers, one per constructor argument.
 * The static create method wraps the providers in a factory, and each later call to get pulls a
 * value from every provider and passes the values to a new DeviceManager. The factory keeps only
 * the providers, so it holds no DeviceManager itself, and any sharing of the arguments depends on
 * how those providers are scoped.
 */
package com.fenlazo.contentfiltering.app.manager;

import com.fenlazo.contentfiltering.app.application.CFChildHackApplication;
import com.fenlazo.contentfiltering.app.service.DeviceService;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.BlockAppModule;
import com.fenlazo.contentfiltering.modules.CameraModule;
import com.fenlazo.contentfiltering.modules.LockAppFeaturesModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;
import com.fenlazo.contentfiltering.modules.VpnConfigModule;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceManager_Factory implements Factory<DeviceManager> {
  /**
   * Each field holds a provider rather than a value, so the dependency is resolved on every get
   * call and not when the factory is built.
   */
  private final Provider<DeviceService> deviceService;

  private final Provider<PushManager> pushManager;

  private final Provider<PersistenceManager> persistenceManager;

  private final Provider<DataStore> dataStore;

  private final Provider<LibPreferences> libPreferences;

  private final Provider<BlockAppModule> blockAppModule;

  private final Provider<VpnConfigModule> vpnConfigModule;

  private final Provider<CameraModule> cameraModule;

  private final Provider<LockAppFeaturesModule> lockAppFeaturesModule;

  private final Provider<UninstallModule> uninstallModule;

  private final Provider<CFChildHackApplication.LogoutListener> logoutListener;

  /**
   * The providers arrive in the same order as the DeviceManager constructor parameters they feed;
   * the constructor stores them and asks none of them for a value.
   */
  public DeviceManager_Factory(
      Provider<DeviceService> deviceService,
      Provider<PushManager> pushManager,
      Provider<PersistenceManager> persistenceManager,
      Provider<DataStore> dataStore,
      Provider<LibPreferences> libPreferences,
      Provider<BlockAppModule> blockAppModule,
      Provider<VpnConfigModule> vpnConfigModule,
      Provider<CameraModule> cameraModule,
      Provider<LockAppFeaturesModule> lockAppFeaturesModule,
      Provider<UninstallModule> uninstallModule,
      Provider<CFChildHackApplication.LogoutListener> logoutListener) {
    // These assert statements run only when Java assertions are enabled; otherwise a null provider
    // is stored silently and fails with a NullPointerException only once get calls it.
    assert deviceService != null;
    this.deviceService = deviceService;
    assert pushManager != null;
    this.pushManager = pushManager;
    assert persistenceManager != null;
    this.persistenceManager = persistenceManager;
    assert dataStore != null;
    this.dataStore = dataStore;
    assert libPreferences != null;
    this.libPreferences = libPreferences;
    assert blockAppModule != null;
    this.blockAppModule = blockAppModule;
    assert vpnConfigModule != null;
    this.vpnConfigModule = vpnConfigModule;
    assert cameraModule != null;
    this.cameraModule = cameraModule;
    assert lockAppFeaturesModule != null;
    this.lockAppFeaturesModule = lockAppFeaturesModule;
    assert uninstallModule != null;
    this.uninstallModule = uninstallModule;
    assert logoutListener != null;
    this.logoutListener = logoutListener;
  }

  @Override
  public final DeviceManager get() {
    // Each call creates a new DeviceManager and calls all eleven providers in argument order, so
    // calling get twice gives two distinct managers even when the providers return shared
    // instances.
    return new DeviceManager(
        deviceService.get(),
        pushManager.get(),
        persistenceManager.get(),
        dataStore.get(),
        libPreferences.get(),
        blockAppModule.get(),
        vpnConfigModule.get(),
        cameraModule.get(),
        lockAppFeaturesModule.get(),
        uninstallModule.get(),
        logoutListener.get());
  }

  /**
   * Static entry point that only wraps the given providers; no provider is called until get runs.
   */
  public static Factory<DeviceManager> create(
      Provider<DeviceService> deviceService,
      Provider<PushManager> pushManager,
      Provider<PersistenceManager> persistenceManager,
      Provider<DataStore> dataStore,
      Provider<LibPreferences> libPreferences,
      Provider<BlockAppModule> blockAppModule,
      Provider<VpnConfigModule> vpnConfigModule,
      Provider<CameraModule> cameraModule,
      Provider<LockAppFeaturesModule> lockAppFeaturesModule,
      Provider<UninstallModule> uninstallModule,
      Provider<CFChildHackApplication.LogoutListener> logoutListener) {
    return new DeviceManager_Factory(
        deviceService,
        pushManager,
        persistenceManager,
        dataStore,
        libPreferences,
        blockAppModule,
        vpnConfigModule,
        cameraModule,
        lockAppFeaturesModule,
        uninstallModule,
        logoutListener);
  }
}
