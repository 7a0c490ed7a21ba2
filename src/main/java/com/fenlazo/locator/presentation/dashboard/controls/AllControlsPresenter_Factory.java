/*
 * Creates a new AllControlsPresenter on each get() and passes it through the supplied members
 * injector before returning it.
 */
package com.fenlazo.locator.presentation.dashboard.controls;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AllControlsPresenter_Factory implements Factory<AllControlsPresenter> {
  private final MembersInjector<AllControlsPresenter> membersInjector;

  public AllControlsPresenter_Factory(MembersInjector<AllControlsPresenter> membersInjector) {
    // This is checked only when assertions are enabled; otherwise a null injector is stored and
    // used on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AllControlsPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AllControlsPresenter());
  }

  public static Factory<AllControlsPresenter> create(MembersInjector<AllControlsPresenter> membersInjector) {
    return new AllControlsPresenter_Factory(membersInjector);
  }
}
