/*
 * Builds AddPlacePresenter instances for Dagger. It stores a members injector plus one provider
 * per dependency, and get pulls a value from each provider, calls the presenter constructor, then
 * runs members injection on the new object. Nothing is cached here, so every get yields a new
 * presenter and asks the providers again; whether they return shared instances depends on how they
 * were bound. create forwards its arguments to the constructor in the same order.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import android.location.Location;

import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.presentation.util.GeocodeUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddPlacePresenter_Factory implements Factory<AddPlacePresenter> {
  /**
   * Applies field and method injection to each presenter after it is constructed.
   */
  private final MembersInjector<AddPlacePresenter> membersInjector;

  /**
   * Both String providers share a type, so only their position tells the place id from the user
   * id; swapping them in a call still compiles.
   */
  private final Provider<String> placeIdProvider;

  private final Provider<String> userIdProvider;

  private final Provider<Location> initialLocationProvider;

  private final Provider<PlaceService> placeServiceProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider;

  private final Provider<GeocodeUtil> geocodeUtilProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider;

  private final Provider<LocationStreamController> locationStreamControllerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private final Provider<LocationStateChangedReceiver> locationStateChangedReceiverProvider;

  /**
   * Each assert guards one argument against null, but only when assertions are enabled; otherwise
   * a null is stored and fails later, when get calls it.
   */
  public AddPlacePresenter_Factory(
      MembersInjector<AddPlacePresenter> membersInjector,
      Provider<String> placeIdProvider,
      Provider<String> userIdProvider,
      Provider<Location> initialLocationProvider,
      Provider<PlaceService> placeServiceProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider,
      Provider<GeocodeUtil> geocodeUtilProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider,
      Provider<LocationStreamController> locationStreamControllerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
      Provider<LocationStateChangedReceiver> locationStateChangedReceiverProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert placeIdProvider != null;
    this.placeIdProvider = placeIdProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert initialLocationProvider != null;
    this.initialLocationProvider = initialLocationProvider;
    assert placeServiceProvider != null;
    this.placeServiceProvider = placeServiceProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert localDeviceLocationServiceProvider != null;
    this.localDeviceLocationServiceProvider = localDeviceLocationServiceProvider;
    assert geocodeUtilProvider != null;
    this.geocodeUtilProvider = geocodeUtilProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert placeNotificationSettingsServiceProvider != null;
    this.placeNotificationSettingsServiceProvider = placeNotificationSettingsServiceProvider;
    assert locationStreamControllerProvider != null;
    this.locationStreamControllerProvider = locationStreamControllerProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert currentUserPropertiesServiceProvider != null;
    this.currentUserPropertiesServiceProvider = currentUserPropertiesServiceProvider;
    assert locationStateChangedReceiverProvider != null;
    this.locationStateChangedReceiverProvider = locationStateChangedReceiverProvider;
  }

  @Override
  public final AddPlacePresenter get() {
    // Arguments are positional, so their order has to follow the presenter constructor's parameter
    // list, and a swap between same-typed values would not be caught by the compiler;
    // injectMembers then injects the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddPlacePresenter(
            placeIdProvider.get(),
            userIdProvider.get(),
            initialLocationProvider.get(),
            placeServiceProvider.get(),
            currentGroupAndUserServiceProvider.get(),
            localDeviceLocationServiceProvider.get(),
            geocodeUtilProvider.get(),
            userFinderServiceProvider.get(),
            placeNotificationSettingsServiceProvider.get(),
            localDeviceLocationServiceProvider.get(),
            locationStreamControllerProvider.get(),
            analyticsServiceProvider.get(),
            currentUserPropertiesServiceProvider.get(),
            locationStateChangedReceiverProvider.get()));
  }

  /**
   * Static entry point that passes its arguments unchanged to the constructor, in the same order.
   */
  public static Factory<AddPlacePresenter> create(
      MembersInjector<AddPlacePresenter> membersInjector,
      Provider<String> placeIdProvider,
      Provider<String> userIdProvider,
      Provider<Location> initialLocationProvider,
      Provider<PlaceService> placeServiceProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider,
      Provider<GeocodeUtil> geocodeUtilProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider,
      Provider<LocationStreamController> locationStreamControllerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
      Provider<LocationStateChangedReceiver> locationStateChangedReceiverProvider) {
    return new AddPlacePresenter_Factory(
        membersInjector,
        placeIdProvider,
        userIdProvider,
        initialLocationProvider,
        placeServiceProvider,
        currentGroupAndUserServiceProvider,
        localDeviceLocationServiceProvider,
        geocodeUtilProvider,
        userFinderServiceProvider,
        placeNotificationSettingsServiceProvider,
        locationStreamControllerProvider,
        analyticsServiceProvider,
        currentUserPropertiesServiceProvider,
        locationStateChangedReceiverProvider);
  }
}
