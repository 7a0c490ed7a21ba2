/*
 * Supplies UnpairedDeviceController instances: each get() builds one with the no-argument
 * constructor and then runs the stored MembersInjector on it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UnpairedDeviceController_Factory implements Factory<UnpairedDeviceController> {
  private final MembersInjector<UnpairedDeviceController> membersInjector;

  public UnpairedDeviceController_Factory(MembersInjector<UnpairedDeviceController> membersInjector) {
    // Runs only with Java assertions enabled, so a null injector may otherwise fail later, at
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UnpairedDeviceController get() {
    return MembersInjectors.injectMembers(membersInjector, new UnpairedDeviceController());
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<UnpairedDeviceController> create(
      MembersInjector<UnpairedDeviceController> membersInjector) {
    return new UnpairedDeviceController_Factory(membersInjector);
  }
}
