/*
 * Builds PlacesTabPresenter instances from seven providers and a members injector held in final
 * fields. get pulls one value from each provider, passes them to the presenter constructor in its
 * parameter order, then runs the members injector on the new instance and returns it. create is a
 * static shortcut to the constructor with the same arguments. The places tab injector obtains this
 * factory through create, passing a no-op members injector.
 */
package com.fenlazo.locator.presentation.maintabs.places;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlacesTabPresenter_Factory implements Factory<PlacesTabPresenter> {
  /**
   * Runs after construction on every presenter this factory builds.
   */
  private final MembersInjector<PlacesTabPresenter> membersInjector;

  private final Provider<String> userIdProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<AdminService> adminServiceProvider;

  private final Provider<PlaceService> placeServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private final Provider<PlaceNotificationSettingsService>
      placeNotificationSettingsServiceProvider;

  public PlacesTabPresenter_Factory(
      MembersInjector<PlacesTabPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<PlaceService> placeServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
      Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider) {
    // These null checks run only when Java assertions are enabled. With assertions off, a null
    // provider is stored anyway and fails with a NullPointerException at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert adminServiceProvider != null;
    this.adminServiceProvider = adminServiceProvider;
    assert placeServiceProvider != null;
    this.placeServiceProvider = placeServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert currentUserPropertiesServiceProvider != null;
    this.currentUserPropertiesServiceProvider = currentUserPropertiesServiceProvider;
    assert placeNotificationSettingsServiceProvider != null;
    this.placeNotificationSettingsServiceProvider = placeNotificationSettingsServiceProvider;
  }

  @Override
  public PlacesTabPresenter get() {
    // Nothing is cached: each call resolves every provider again and constructs a new presenter.
    // The arguments follow the constructor's parameter order, with the user id first and then the
    // six services, so reordering either side must be done on both.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlacesTabPresenter(
            userIdProvider.get(),
            currentGroupAndUserServiceProvider.get(),
            adminServiceProvider.get(),
            placeServiceProvider.get(),
            analyticsServiceProvider.get(),
            currentUserPropertiesServiceProvider.get(),
            placeNotificationSettingsServiceProvider.get()));
  }

  /**
   * Does the same as calling the constructor, but returns the Factory interface, so callers depend
   * only on get.
   */
  public static Factory<PlacesTabPresenter> create(
      MembersInjector<PlacesTabPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<PlaceService> placeServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
      Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider) {
    return new PlacesTabPresenter_Factory(
        membersInjector,
        userIdProvider,
        currentGroupAndUserServiceProvider,
        adminServiceProvider,
        placeServiceProvider,
        analyticsServiceProvider,
        currentUserPropertiesServiceProvider,
        placeNotificationSettingsServiceProvider);
  }
}
