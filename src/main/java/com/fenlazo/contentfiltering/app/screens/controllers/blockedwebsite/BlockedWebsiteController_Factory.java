/*
 * Builds BlockedWebsiteController instances for Dagger. get() calls the no-argument constructor,
 * then runs the members injector on the new object, so its BlockEvents field is set before the
 * controller is returned to the caller.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class BlockedWebsiteController_Factory implements Factory<BlockedWebsiteController> {
  private final MembersInjector<BlockedWebsiteController> membersInjector;

  public BlockedWebsiteController_Factory(
      MembersInjector<BlockedWebsiteController> membersInjector) {
    // This check runs only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BlockedWebsiteController get() {
    return MembersInjectors.injectMembers(membersInjector, new BlockedWebsiteController());
  }

  public static Factory<BlockedWebsiteController> create(
      MembersInjector<BlockedWebsiteController> membersInjector) {
    return new BlockedWebsiteController_Factory(membersInjector);
  }
}
