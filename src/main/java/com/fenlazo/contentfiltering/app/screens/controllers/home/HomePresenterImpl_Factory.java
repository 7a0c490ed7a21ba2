/*
 * Supplies HomePresenterImpl instances for dependency injection: each get() creates a new
 * presenter and fills its injected fields through the members injector before returning it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePresenterImpl_Factory implements Factory<HomePresenterImpl> {
  private final MembersInjector<HomePresenterImpl> membersInjector;

  public HomePresenterImpl_Factory(MembersInjector<HomePresenterImpl> membersInjector) {
    // This check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomePresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomePresenterImpl());
  }

  public static Factory<HomePresenterImpl> create(
      MembersInjector<HomePresenterImpl> membersInjector) {
    return new HomePresenterImpl_Factory(membersInjector);
  }
}
