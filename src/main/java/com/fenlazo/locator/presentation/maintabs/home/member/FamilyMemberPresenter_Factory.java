/*
 * Dagger factory for FamilyMemberPresenter. It holds one Provider per constructor argument plus a
 * MembersInjector. Each get call pulls a value from every provider, builds a new presenter and
 * passes it through MembersInjectors.injectMembers before returning it. The static create method
 * is an alternative to calling the constructor.
 */
package com.fenlazo.locator.presentation.maintabs.home.member;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater;
import com.fenlazo.locator.presentation.map.MapLoader;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyMemberPresenter_Factory implements Factory<FamilyMemberPresenter> {
  /**
   * Applied to each newly constructed presenter in get, covering any injection beyond the
   * constructor arguments.
   */
  private final MembersInjector<FamilyMemberPresenter> membersInjector;

  /**
   * Supplies the presenter's first constructor argument, the id of the member to display.
   */
  private final Provider<String> userIdProvider;

  private final Provider<MapLoader> mapLoaderProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<AdminService> adminServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<ProfileImageGetter> profileImageGetterProvider;

  private final Provider<LocationStateSubscriberService> locationStateSubscriberProvider;

  private final Provider<FamilyStatusUpdater> familyStatusUpdaterProvider;

  public FamilyMemberPresenter_Factory(
      MembersInjector<FamilyMemberPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<MapLoader> mapLoaderProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<ProfileImageGetter> profileImageGetterProvider,
      Provider<LocationStateSubscriberService> locationStateSubscriberProvider,
      Provider<FamilyStatusUpdater> familyStatusUpdaterProvider) {
    // These checks run only when the JVM has assertions enabled. Without them, a null provider is
    // stored and fails later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert mapLoaderProvider != null;
    this.mapLoaderProvider = mapLoaderProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert adminServiceProvider != null;
    this.adminServiceProvider = adminServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert profileImageGetterProvider != null;
    this.profileImageGetterProvider = profileImageGetterProvider;
    assert locationStateSubscriberProvider != null;
    this.locationStateSubscriberProvider = locationStateSubscriberProvider;
    assert familyStatusUpdaterProvider != null;
    this.familyStatusUpdaterProvider = familyStatusUpdaterProvider;
  }

  @Override
  public FamilyMemberPresenter get() {
    // Arguments must stay in the presenter constructor's order: userId, mapLoader,
    // currentGroupAndUserService, adminService, userFinderService, profileImageGetter,
    // locationStateSubscriber, familyStatusUpdater. A new presenter is created on every call.
    // Whether the services inside it are shared depends on how each provider is bound.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FamilyMemberPresenter(
            userIdProvider.get(),
            mapLoaderProvider.get(),
            currentGroupAndUserServiceProvider.get(),
            adminServiceProvider.get(),
            userFinderServiceProvider.get(),
            profileImageGetterProvider.get(),
            locationStateSubscriberProvider.get(),
            familyStatusUpdaterProvider.get()));
  }

  /**
   * Takes the same parameters in the same order as the constructor and simply forwards them,
   * returning the factory as the Factory interface.
   */
  public static Factory<FamilyMemberPresenter> create(
      MembersInjector<FamilyMemberPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<MapLoader> mapLoaderProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<ProfileImageGetter> profileImageGetterProvider,
      Provider<LocationStateSubscriberService> locationStateSubscriberProvider,
      Provider<FamilyStatusUpdater> familyStatusUpdaterProvider) {
    return new FamilyMemberPresenter_Factory(
        membersInjector,
        userIdProvider,
        mapLoaderProvider,
        currentGroupAndUserServiceProvider,
        adminServiceProvider,
        userFinderServiceProvider,
        profileImageGetterProvider,
        locationStateSubscriberProvider,
        familyStatusUpdaterProvider);
  }
}
