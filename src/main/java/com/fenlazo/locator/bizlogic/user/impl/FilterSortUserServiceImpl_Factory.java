/*
 * Dagger factory that builds a new FilterSortUserServiceImpl on every get() call from two
 * providers, one for LocateAbilityService and one for CurrentGroupDataManager. Both providers are
 * fixed at construction and queried again each time an instance is made.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterSortUserServiceImpl_Factory implements Factory<FilterSortUserServiceImpl> {
  private final Provider<LocateAbilityService> locateAbilityServiceProvider;

  private final Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;

  public FilterSortUserServiceImpl_Factory(Provider<LocateAbilityService> locateAbilityServiceProvider, Provider<CurrentGroupDataManager> currentGroupDataManagerProvider) {  
    // These assertions run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, in get().
    assert locateAbilityServiceProvider != null;
    this.locateAbilityServiceProvider = locateAbilityServiceProvider;
    assert currentGroupDataManagerProvider != null;
    this.currentGroupDataManagerProvider = currentGroupDataManagerProvider;
  }

  @Override
  public final FilterSortUserServiceImpl get() {
    // Arguments must follow the constructor's order, locate ability service first and group data
    // manager second.
    return new FilterSortUserServiceImpl(this.locateAbilityServiceProvider.get(), this.currentGroupDataManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static Factory<FilterSortUserServiceImpl> create(Provider<LocateAbilityService> locateAbilityServiceProvider, Provider<CurrentGroupDataManager> currentGroupDataManagerProvider) {
    return new FilterSortUserServiceImpl_Factory(locateAbilityServiceProvider, currentGroupDataManagerProvider);
  }
}
