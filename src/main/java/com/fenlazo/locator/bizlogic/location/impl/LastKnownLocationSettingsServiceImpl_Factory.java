/*
 * Builds a new LastKnownLocationSettingsServiceImpl on each get call, asking both stored providers
 * for their values at that moment and passing them in constructor order: the OverviewDataManager
 * first, then the CurrentGroupAndUserService. The static create method takes the providers in the
 * same order and only wraps the constructor.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.data.manager.OverviewDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastKnownLocationSettingsServiceImpl_Factory implements Factory<LastKnownLocationSettingsServiceImpl> {
  private final Provider<OverviewDataManager> overviewDataManagerProvider;
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  public LastKnownLocationSettingsServiceImpl_Factory(
      Provider<OverviewDataManager> overviewDataManagerProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider) {  
    // Both null checks hold only when assertions are enabled; otherwise a null provider shows up
    // as an exception in get.
    assert overviewDataManagerProvider != null;
    this.overviewDataManagerProvider = overviewDataManagerProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
  }

  @Override
  public final LastKnownLocationSettingsServiceImpl get() {  
    return new LastKnownLocationSettingsServiceImpl(
        overviewDataManagerProvider.get(), 
        currentGroupAndUserServiceProvider.get()
    );
  }

  public static Factory<LastKnownLocationSettingsServiceImpl> create(
      Provider<OverviewDataManager> overviewDataManagerProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider) {  
    return new LastKnownLocationSettingsServiceImpl_Factory(overviewDataManagerProvider, currentGroupAndUserServiceProvider);
  }
}
