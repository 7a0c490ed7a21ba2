/*
 * Injects a DeviceManager into a DeviceConfigJob: the Provider passed to create or the constructor
 * is stored, and each injectMembers call asks it for an instance and assigns it to the job's
 * deviceManager field.
 */
package com.fenlazo.contentfiltering.app.jobs;

import com.fenlazo.contentfiltering.app.manager.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceConfigJob_MembersInjector implements MembersInjector<DeviceConfigJob> {
  private final Provider<DeviceManager> deviceManagerProvider;

  public DeviceConfigJob_MembersInjector(Provider<DeviceManager> deviceManagerProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is accepted
    // here and fails later, at the first injectMembers call.
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<DeviceConfigJob> create(Provider<DeviceManager> deviceManagerProvider) {
    return new DeviceConfigJob_MembersInjector(deviceManagerProvider);
  }

  @Override
  public final void injectMembers(DeviceConfigJob instance) {
    // A null job is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceManager = deviceManagerProvider.get();
  }
}
