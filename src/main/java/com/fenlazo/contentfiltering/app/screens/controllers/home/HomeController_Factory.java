/*
 * Supplies HomeController instances for dependency injection: each get() builds a new controller
 * and passes it through the members injector before returning it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeController_Factory implements Factory<HomeController> {
  private final MembersInjector<HomeController> membersInjector;

  public HomeController_Factory(MembersInjector<HomeController> membersInjector) {
    // This check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeController get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomeController());
  }

  public static Factory<HomeController> create(
      MembersInjector<HomeController> membersInjector) {
    return new HomeController_Factory(membersInjector);
  }
}
