/*
 * Builds PlacesBannerPresenter instances for Dagger from one provider per constructor argument
 * plus a members injector. The static create method and the constructor only store these. Each get
 * call asks every provider for a value, calls the presenter constructor in its parameter order,
 * and then runs member injection on the new object before returning it.
 */
package com.fenlazo.locator.presentation.maintabs.places.placesbanner;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacesBannerPresenter_Factory implements Factory<PlacesBannerPresenter> {
  /**
   * Applied after construction, so anything it injects is set only once the constructor has
   * finished.
   */
  private final MembersInjector<PlacesBannerPresenter> membersInjector;
  private final Provider<LocationSubscriberService> locationSubscriberServiceProvider;
  private final Provider<LocationStateSubscriberService>
      locationStateSubscriberServiceProvider;
  private final Provider<UserFinderService> userFinderServiceProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  public PlacesBannerPresenter_Factory(
      MembersInjector<PlacesBannerPresenter> membersInjector,
      Provider<LocationSubscriberService> locationSubscriberServiceProvider,
      Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert locationSubscriberServiceProvider != null;
    this.locationSubscriberServiceProvider = locationSubscriberServiceProvider;
    assert locationStateSubscriberServiceProvider != null;
    this.locationStateSubscriberServiceProvider = locationStateSubscriberServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
  }

  @Override
  public final PlacesBannerPresenter get() {
    // A new presenter is created on every call. The provider order must match the constructor's
    // parameters: location, location state, user finder, analytics, then current group and user.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlacesBannerPresenter(
            locationSubscriberServiceProvider.get(),
            locationStateSubscriberServiceProvider.get(),
            userFinderServiceProvider.get(),
            analyticsServiceProvider.get(),
            currentGroupAndUserServiceProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the result as the
   * Factory interface.
   */
  public static Factory<PlacesBannerPresenter> create(
      MembersInjector<PlacesBannerPresenter> membersInjector,
      Provider<LocationSubscriberService> locationSubscriberServiceProvider,
      Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider) {
    return new PlacesBannerPresenter_Factory(
        membersInjector,
        locationSubscriberServiceProvider,
        locationStateSubscriberServiceProvider,
        userFinderServiceProvider,
        analyticsServiceProvider,
        currentGroupAndUserServiceProvider);
  }
}
