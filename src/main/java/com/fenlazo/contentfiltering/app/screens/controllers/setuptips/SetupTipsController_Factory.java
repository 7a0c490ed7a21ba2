/*
 * Builds SetupTipsController instances for injection: each get() call creates a new controller
 * with the no-argument constructor and then fills its injected fields through the stored
 * MembersInjector.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.setuptips;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SetupTipsController_Factory implements Factory<SetupTipsController> {
  private final MembersInjector<SetupTipsController> membersInjector;

  public SetupTipsController_Factory(MembersInjector<SetupTipsController> membersInjector) {
    // This null check only runs when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SetupTipsController get() {
    return MembersInjectors.injectMembers(membersInjector, new SetupTipsController());
  }

  public static Factory<SetupTipsController> create(
      MembersInjector<SetupTipsController> membersInjector) {
    return new SetupTipsController_Factory(membersInjector);
  }
}
