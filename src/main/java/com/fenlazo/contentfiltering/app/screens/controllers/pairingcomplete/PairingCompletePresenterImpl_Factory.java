/*
 * Dagger factory for the pairing-complete presenter. Each get() asks the device manager, app
 * version checker and data store providers in that order and passes the results to the injecting
 * constructor. It then hands the new presenter to the members injector, and Dagger's
 * MembersInjectors returns that same instance. Nothing is cached here, so two get() calls yield
 * two presenters unless an enclosing provider caches them.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete;

import com.fenlazo.contentfiltering.app.application.AppVersionChecker;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds PairingCompletePresenterImpl from its three providers, then runs member injection on it.
 */
public final class PairingCompletePresenterImpl_Factory implements Factory<PairingCompletePresenterImpl> {
  private final MembersInjector<PairingCompletePresenterImpl> membersInjector;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AppVersionChecker> appVersionCheckerProvider;

  private final Provider<DataStore> dataStoreProvider;

  public PairingCompletePresenterImpl_Factory(
      MembersInjector<PairingCompletePresenterImpl> membersInjector,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AppVersionChecker> appVersionCheckerProvider,
      Provider<DataStore> dataStoreProvider) {
    // These asserts guard only when assertions are enabled; without them a null provider surfaces
    // as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert appVersionCheckerProvider != null;
    this.appVersionCheckerProvider = appVersionCheckerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PairingCompletePresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PairingCompletePresenterImpl(
            deviceManagerProvider.get(), appVersionCheckerProvider.get(), dataStoreProvider.get()));
  }

  /**
   * Static counterpart of the constructor; it adds no checks of its own.
   */
  public static Factory<PairingCompletePresenterImpl> create(
      MembersInjector<PairingCompletePresenterImpl> membersInjector,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AppVersionChecker> appVersionCheckerProvider,
      Provider<DataStore> dataStoreProvider) {
    return new PairingCompletePresenterImpl_Factory(
        membersInjector, deviceManagerProvider, appVersionCheckerProvider, dataStoreProvider);
  }
}
