/*
 * Dagger members injector that fills the DeviceManager field of CfFcmMessageProcessor from a
 * provider, through either the MembersInjector interface or the static helper.
 */
package com.fenlazo.contentfiltering.app.utils.pushnotification;

import com.fenlazo.contentfiltering.app.manager.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CfFcmMessageProcessor_MembersInjector
    implements MembersInjector<CfFcmMessageProcessor> {
  private final Provider<DeviceManager> deviceManagerProvider;

  public CfFcmMessageProcessor_MembersInjector(Provider<DeviceManager> deviceManagerProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, on the
    // first injection.
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<CfFcmMessageProcessor> create(
      Provider<DeviceManager> deviceManagerProvider) {
    return new CfFcmMessageProcessor_MembersInjector(deviceManagerProvider);
  }

  @Override
  public final void injectMembers(CfFcmMessageProcessor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceManager = deviceManagerProvider.get();
  }

  /**
   * Unlike injectMembers, does no null check on the instance.
   */
  public static void injectDeviceManager(
      CfFcmMessageProcessor instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }
}
