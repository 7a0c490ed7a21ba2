/*
 * Builds FamilyListPresenter instances for Dagger by holding one Provider per constructor argument
 * plus a MembersInjector. Every get() call asks each provider once for a value, constructs a new
 * presenter from those values in constructor order, and then runs member injection on the new
 * object. The static create method only wraps the constructor, so callers can obtain the factory
 * as the Factory interface.
 */
package com.fenlazo.locator.presentation.maintabs.home.family;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater;
import com.fenlazo.locator.presentation.maintabs.home.MapFamilyListInteractor;
import com.fenlazo.locator.presentation.map.MapLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FamilyListPresenter_Factory implements Factory<FamilyListPresenter> {
  /**
   * Applied to each presenter after construction, so any injection it performs happens after the
   * constructor has already called configure on the updater.
   */
  private final MembersInjector<FamilyListPresenter> membersInjector;
  private final Provider<String> userIdProvider;
  private final Provider<MapLoader> mapLoaderProvider;
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;
  private final Provider<FamilyStatusUpdater> familyStatusUpdaterProvider;
  private final Provider<MapFamilyListInteractor> mapFamilyListInteractorProvider;
  private final Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider;
  private final Provider<AdminService> adminServiceProvider;

  public FamilyListPresenter_Factory(
      MembersInjector<FamilyListPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<MapLoader> mapLoaderProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<FamilyStatusUpdater> familyStatusUpdaterProvider,
      Provider<MapFamilyListInteractor> mapFamilyListInteractorProvider,
      Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider,
      Provider<AdminService> adminServiceProvider) {
    // These checks run only when JVM assertions are enabled; with assertions off, a null provider
    // is stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert mapLoaderProvider != null;
    this.mapLoaderProvider = mapLoaderProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert familyStatusUpdaterProvider != null;
    this.familyStatusUpdaterProvider = familyStatusUpdaterProvider;
    assert mapFamilyListInteractorProvider != null;
    this.mapFamilyListInteractorProvider = mapFamilyListInteractorProvider;
    assert locationStateSubscriberServiceProvider != null;
    this.locationStateSubscriberServiceProvider = locationStateSubscriberServiceProvider;
    assert adminServiceProvider != null;
    this.adminServiceProvider = adminServiceProvider;
  }

  @Override
  public FamilyListPresenter get() {
    // The argument order must match FamilyListPresenter's constructor exactly, so changing that
    // signature means changing this call and the fields together.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FamilyListPresenter(
            userIdProvider.get(),
            mapLoaderProvider.get(),
            currentGroupAndUserServiceProvider.get(),
            familyStatusUpdaterProvider.get(),
            mapFamilyListInteractorProvider.get(),
            locationStateSubscriberServiceProvider.get(),
            adminServiceProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and forwards them unchanged, so the same null
   * checks apply.
   */
  public static Factory<FamilyListPresenter> create(
      MembersInjector<FamilyListPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<MapLoader> mapLoaderProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<FamilyStatusUpdater> familyStatusUpdaterProvider,
      Provider<MapFamilyListInteractor> mapFamilyListInteractorProvider,
      Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider,
      Provider<AdminService> adminServiceProvider) {
    return new FamilyListPresenter_Factory(
        membersInjector,
        userIdProvider,
        mapLoaderProvider,
        currentGroupAndUserServiceProvider,
        familyStatusUpdaterProvider,
        mapFamilyListInteractorProvider,
        locationStateSubscriberServiceProvider,
        adminServiceProvider);
  }
}
