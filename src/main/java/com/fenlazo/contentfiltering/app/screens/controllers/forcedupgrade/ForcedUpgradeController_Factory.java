/*
 * Creates a new ForcedUpgradeController on each get call, and fills its injectable fields through
 * the stored MembersInjector before returning it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForcedUpgradeController_Factory implements Factory<ForcedUpgradeController> {
  private final MembersInjector<ForcedUpgradeController> membersInjector;

  public ForcedUpgradeController_Factory(MembersInjector<ForcedUpgradeController> membersInjector) {  
    // The null check is an assert, so it only runs with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ForcedUpgradeController get() {  
    // No instance is kept, so every get call returns a different controller.
    return MembersInjectors.injectMembers(membersInjector, new ForcedUpgradeController());
  }

  public static Factory<ForcedUpgradeController> create(MembersInjector<ForcedUpgradeController> membersInjector) {  
      return new ForcedUpgradeController_Factory(membersInjector);
  }
}
