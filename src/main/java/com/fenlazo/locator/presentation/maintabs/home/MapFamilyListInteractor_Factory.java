/*
 * Dagger Factory that builds MapFamilyListInteractor instances. It holds one Provider for each
 * constructor argument. On every get it asks each Provider for a value and passes the five results
 * to the constructor in the same order. create is a static shorthand for the constructor that
 * returns the Factory interface type.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapFamilyListInteractor_Factory implements Factory<MapFamilyListInteractor> {
  /**
   * Source of the userId argument. It is read again on every get, so a Provider that returns
   * different ids yields interactors for different users.
   */
  private final Provider<String> userIdProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<FilterSortUserService> filterSortUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<LocateAbilityService> locateAbilityServiceProvider;

  public MapFamilyListInteractor_Factory(
      Provider<String> userIdProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<FilterSortUserService> filterSortUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<LocateAbilityService> locateAbilityServiceProvider) {
    // These asserts reject null Providers only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails later with NullPointerException inside get.
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert filterSortUserServiceProvider != null;
    this.filterSortUserServiceProvider = filterSortUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert locateAbilityServiceProvider != null;
    this.locateAbilityServiceProvider = locateAbilityServiceProvider;
  }

  /**
   * Creates a new interactor on each call. Whether the services behind it are shared depends only
   * on the Providers passed in.
   */
  @Override
  public final MapFamilyListInteractor get() {
    return new MapFamilyListInteractor(
        userIdProvider.get(),
        currentGroupAndUserServiceProvider.get(),
        filterSortUserServiceProvider.get(),
        userFinderServiceProvider.get(),
        locateAbilityServiceProvider.get());
  }

  public static Factory<MapFamilyListInteractor> create(
      Provider<String> userIdProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<FilterSortUserService> filterSortUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<LocateAbilityService> locateAbilityServiceProvider) {
    return new MapFamilyListInteractor_Factory(
        userIdProvider,
        currentGroupAndUserServiceProvider,
        filterSortUserServiceProvider,
        userFinderServiceProvider,
        locateAbilityServiceProvider);
  }
}
