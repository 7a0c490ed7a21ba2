/*
 * Builds a new LastKnownLocationServiceImpl on each get call with the OverviewDataManager the
 * stored provider returns at that moment; create is a static shortcut to the constructor.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.data.manager.OverviewDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastKnownLocationServiceImpl_Factory implements Factory<LastKnownLocationServiceImpl> {
  private final Provider<OverviewDataManager> overviewDataManagerProvider;

  public LastKnownLocationServiceImpl_Factory(
      Provider<OverviewDataManager> overviewDataManagerProvider) {  
    // Enforced only when assertions are enabled, so a null provider may instead fail at the first
    // get.
    assert overviewDataManagerProvider != null;
    this.overviewDataManagerProvider = overviewDataManagerProvider;
  }

  @Override
  public final LastKnownLocationServiceImpl get() {  
    return new LastKnownLocationServiceImpl(
        overviewDataManagerProvider.get()
    );
  }

  public static Factory<LastKnownLocationServiceImpl> create(
      Provider<OverviewDataManager> overviewDataManagerProvider) {  
    return new LastKnownLocationServiceImpl_Factory(overviewDataManagerProvider);
  }
}
