/*
 * Dagger Factory for FabPresenter. Each get creates a new presenter and runs the supplied members
 * injector on it before returning it.
 */
package com.fenlazo.locator.presentation.maintabs.home.fab;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class FabPresenter_Factory implements Factory<FabPresenter> {
  private final MembersInjector<FabPresenter> membersInjector;

  /**
   * A null injector is caught here only when assertions are enabled.
   */
  public FabPresenter_Factory(MembersInjector<FabPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final FabPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new FabPresenter());
  }

  public static Factory<FabPresenter> create(MembersInjector<FabPresenter> membersInjector) {
    return new FabPresenter_Factory(membersInjector);
  }
}
