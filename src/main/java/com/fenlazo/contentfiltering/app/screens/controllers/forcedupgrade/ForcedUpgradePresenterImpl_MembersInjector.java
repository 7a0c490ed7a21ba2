/*
 * Supplies ForcedUpgradePresenterImpl's package-visible deviceManager field from a Provider kept
 * since construction. injectMembers assigns whatever the Provider's get returns.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade;

import com.fenlazo.contentfiltering.app.manager.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForcedUpgradePresenterImpl_MembersInjector implements MembersInjector<ForcedUpgradePresenterImpl> {
  private final Provider<DeviceManager> deviceManagerProvider;

  public ForcedUpgradePresenterImpl_MembersInjector(Provider<DeviceManager> deviceManagerProvider) {  
    assert deviceManagerProvider != null;
    // The preceding assert only checks for null when JVM assertions are enabled.
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<ForcedUpgradePresenterImpl> create(Provider<DeviceManager> deviceManagerProvider) {  
      return new ForcedUpgradePresenterImpl_MembersInjector(deviceManagerProvider);
  }

  @Override
  public final void injectMembers(ForcedUpgradePresenterImpl instance) {  
    // A null instance fails here with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so whether presenters share a DeviceManager depends on the
    // Provider.
    instance.deviceManager = deviceManagerProvider.get();
  }

  /**
   * This static variant takes the Provider directly and skips the explicit null check.
   */
  public static void injectDeviceManager(ForcedUpgradePresenterImpl instance, Provider<DeviceManager> deviceManagerProvider) {  
    instance.deviceManager = deviceManagerProvider.get();
  }
}
