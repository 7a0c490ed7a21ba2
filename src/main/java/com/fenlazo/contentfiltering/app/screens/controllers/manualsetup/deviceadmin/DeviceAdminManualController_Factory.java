/*
 * Builds a DeviceAdminManualController with its no-argument constructor and then has the members
 * injector fill its injected fields, so each get() returns a new, populated instance.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceAdminManualController_Factory implements Factory<DeviceAdminManualController> {
  private final MembersInjector<DeviceAdminManualController> membersInjector;

  public DeviceAdminManualController_Factory(MembersInjector<DeviceAdminManualController> membersInjector) {
    // The assert checks only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DeviceAdminManualController get() {
    return MembersInjectors.injectMembers(membersInjector, new DeviceAdminManualController());
  }

  public static Factory<DeviceAdminManualController> create(MembersInjector<DeviceAdminManualController> membersInjector) {
    return new DeviceAdminManualController_Factory(membersInjector);
  }
}
