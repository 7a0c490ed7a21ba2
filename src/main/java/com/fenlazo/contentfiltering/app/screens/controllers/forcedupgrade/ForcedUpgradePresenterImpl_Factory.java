/*
 * Builds a new ForcedUpgradePresenterImpl on each get, using the no-arg constructor, and the
 * stored MembersInjector sets its deviceManager before it is returned.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForcedUpgradePresenterImpl_Factory implements Factory<ForcedUpgradePresenterImpl> {
  private final MembersInjector<ForcedUpgradePresenterImpl> membersInjector;

  public ForcedUpgradePresenterImpl_Factory(MembersInjector<ForcedUpgradePresenterImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ForcedUpgradePresenterImpl get() {  
    // Nothing is cached, so each caller of get receives a separate presenter.
    return MembersInjectors.injectMembers(membersInjector, new ForcedUpgradePresenterImpl());
  }

  public static Factory<ForcedUpgradePresenterImpl> create(MembersInjector<ForcedUpgradePresenterImpl> membersInjector) {  
      return new ForcedUpgradePresenterImpl_Factory(membersInjector);
  }
}
