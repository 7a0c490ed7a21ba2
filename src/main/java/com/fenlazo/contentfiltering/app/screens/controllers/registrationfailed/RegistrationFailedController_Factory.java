/*
 * Builds RegistrationFailedController instances for dependency injection. get() calls the
 * no-argument constructor and passes the new object through the stored members injector before
 * returning it, so each call yields a fresh, injected instance. create() is a static shortcut to
 * the constructor.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.registrationfailed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegistrationFailedController_Factory implements Factory<RegistrationFailedController> {
  private final MembersInjector<RegistrationFailedController> membersInjector;

  public RegistrationFailedController_Factory(MembersInjector<RegistrationFailedController> membersInjector) {
    // The null check runs only when Java assertions are enabled; otherwise a null injector is
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final RegistrationFailedController get() {
    return MembersInjectors.injectMembers(membersInjector, new RegistrationFailedController());
  }

  public static Factory<RegistrationFailedController> create(MembersInjector<RegistrationFailedController> membersInjector) {
    return new RegistrationFailedController_Factory(membersInjector);
  }
}
