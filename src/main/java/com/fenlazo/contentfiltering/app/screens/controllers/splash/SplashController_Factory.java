/*
 * Creates a new SplashController on each get() call and passes it through the stored
 * MembersInjector before returning it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashController_Factory implements Factory<SplashController> {
  private final MembersInjector<SplashController> membersInjector;

  public SplashController_Factory(MembersInjector<SplashController> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashController get() {
    return MembersInjectors.injectMembers(membersInjector, new SplashController());
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<SplashController> create(
      MembersInjector<SplashController> membersInjector) {
    return new SplashController_Factory(membersInjector);
  }
}
