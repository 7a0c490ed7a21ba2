/*
 * Builds a new AboutPresenter on every get() call and runs the stored members injector over it
 * before returning it. The About injector passes a no-op injector, so the constructor alone sets
 * the presenter up.
 */
package com.fenlazo.locator.presentation.maintabs.settings.about;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> membersInjector;

  public AboutPresenter_Factory(MembersInjector<AboutPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AboutPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AboutPresenter());
  }

  public static Factory<AboutPresenter> create(MembersInjector<AboutPresenter> membersInjector) {
    return new AboutPresenter_Factory(membersInjector);
  }
}
