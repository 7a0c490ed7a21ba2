/*
 * Creates a VpnManualController with its no-argument constructor and passes it through the members
 * injector, so each get() returns a new instance with its injected fields set.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VpnManualController_Factory implements Factory<VpnManualController> {
  private final MembersInjector<VpnManualController> membersInjector;

  public VpnManualController_Factory(MembersInjector<VpnManualController> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VpnManualController get() {
    return MembersInjectors.injectMembers(membersInjector, new VpnManualController());
  }

  public static Factory<VpnManualController> create(MembersInjector<VpnManualController> membersInjector) {
    return new VpnManualController_Factory(membersInjector);
  }
}
