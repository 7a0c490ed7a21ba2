/*
 * Builds BlockedAppController instances for Dagger. get() calls the no-argument constructor, then
 * runs the members injector on the new object, so its BlockEvents field is set before the
 * controller is returned.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedapp;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class BlockedAppController_Factory implements Factory<BlockedAppController> {
  private final MembersInjector<BlockedAppController> membersInjector;

  public BlockedAppController_Factory(MembersInjector<BlockedAppController> membersInjector) {
    // This check runs only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BlockedAppController get() {
    return MembersInjectors.injectMembers(membersInjector, new BlockedAppController());
  }

  public static Factory<BlockedAppController> create(
      MembersInjector<BlockedAppController> membersInjector) {
    return new BlockedAppController_Factory(membersInjector);
  }
}
