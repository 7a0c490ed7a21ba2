/*
 * Creates PlaceNotificationSettingsPresenter instances for Dagger. It holds one Provider per
 * constructor argument plus a members injector. Each get() pulls a value from every provider,
 * calls the constructor in its declared order, then runs member injection on the new object. The
 * two String providers feed placeId and then userId, so their order must match the presenter's
 * constructor.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlaceNotificationSettingsPresenter_Factory implements Factory<PlaceNotificationSettingsPresenter> {
  private final MembersInjector<PlaceNotificationSettingsPresenter> membersInjector;

  /**
   * Yields the placeId argument. It has the same Provider<String> type as userIdProvider, so only
   * its position tells the two apart.
   */
  private final Provider<String> placeIdProvider;

  /**
   * Yields the userId argument, which is the second constructor parameter.
   */
  private final Provider<String> userIdProvider;

  private final Provider<PlaceNotificationSettingsService> notificationSettingsServiceProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<PlaceService> placeServiceProvider;

  private final Provider<AdminService> adminServiceProvider;

  private final Provider<LocateAbilityService> locateAbilityServiceProvider;

  public PlaceNotificationSettingsPresenter_Factory(
      MembersInjector<PlaceNotificationSettingsPresenter> membersInjector,
      Provider<String> placeIdProvider,
      Provider<String> userIdProvider,
      Provider<PlaceNotificationSettingsService> notificationSettingsServiceProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<PlaceService> placeServiceProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<LocateAbilityService> locateAbilityServiceProvider) {
    // The assert statements run only when the JVM has assertions enabled. With them off, a null
    // provider is stored here and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert placeIdProvider != null;
    this.placeIdProvider = placeIdProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert notificationSettingsServiceProvider != null;
    this.notificationSettingsServiceProvider = notificationSettingsServiceProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert placeServiceProvider != null;
    this.placeServiceProvider = placeServiceProvider;
    assert adminServiceProvider != null;
    this.adminServiceProvider = adminServiceProvider;
    assert locateAbilityServiceProvider != null;
    this.locateAbilityServiceProvider = locateAbilityServiceProvider;
  }

  /**
   * Nothing is cached. Every call builds a new presenter and calls get() on every provider, so any
   * reuse or scoping comes from the providers themselves.
   */
  @Override
  public final PlaceNotificationSettingsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlaceNotificationSettingsPresenter(
            placeIdProvider.get(),
            userIdProvider.get(),
            notificationSettingsServiceProvider.get(),
            currentGroupAndUserServiceProvider.get(),
            userFinderServiceProvider.get(),
            placeServiceProvider.get(),
            adminServiceProvider.get(),
            locateAbilityServiceProvider.get()));
  }

  /**
   * Static shortcut that passes its arguments to the constructor unchanged and in the same order.
   */
  public static Factory<PlaceNotificationSettingsPresenter> create(
      MembersInjector<PlaceNotificationSettingsPresenter> membersInjector,
      Provider<String> placeIdProvider,
      Provider<String> userIdProvider,
      Provider<PlaceNotificationSettingsService> notificationSettingsServiceProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<PlaceService> placeServiceProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<LocateAbilityService> locateAbilityServiceProvider) {
    return new PlaceNotificationSettingsPresenter_Factory(
        membersInjector,
        placeIdProvider,
        userIdProvider,
        notificationSettingsServiceProvider,
        currentGroupAndUserServiceProvider,
        userFinderServiceProvider,
        placeServiceProvider,
        adminServiceProvider,
        locateAbilityServiceProvider);
  }
}
