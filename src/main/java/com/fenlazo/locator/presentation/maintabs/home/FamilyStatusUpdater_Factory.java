/*
 * Creates FamilyStatusUpdater instances for Dagger from ten providers of location, place,
 * geocoding, group and data-change services. The constructor stores each provider. get asks all
 * ten for a value and passes the values into the FamilyStatusUpdater constructor. create is a
 * static shortcut for the constructor.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.DataChangedListenerService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.place.PlaceMatcherService;
import com.fenlazo.locator.presentation.util.GeocodeUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyStatusUpdater_Factory implements Factory<FamilyStatusUpdater> {
  /**
   * Only providers are held here, never their values. Each service is therefore fetched again on
   * every get, so a provider that returns new objects gives each updater its own instances.
   */
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider;

  private final Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider;

  private final Provider<LocationSubscriberService> locationSubscriberServiceProvider;

  private final Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider;

  private final Provider<LocateAbilityService> locateAbilityServiceProvider;

  private final Provider<PlaceMatcherService> placeMatcherServiceProvider;

  private final Provider<GeocodeUtil> geocodeUtilProvider;

  private final Provider<DataChangedListenerService> dataChangedListenerServiceProvider;

  private final Provider<LocationStreamController> locationStreamControllerProvider;

  /**
   * The parameter order here must match the order create passes. Since several parameters have
   * related types, swapping two is easy to miss.
   */
  public FamilyStatusUpdater_Factory(
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider,
      Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider,
      Provider<LocationSubscriberService> locationSubscriberServiceProvider,
      Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider,
      Provider<LocateAbilityService> locateAbilityServiceProvider,
      Provider<PlaceMatcherService> placeMatcherServiceProvider,
      Provider<GeocodeUtil> geocodeUtilProvider,
      Provider<DataChangedListenerService> dataChangedListenerServiceProvider,
      Provider<LocationStreamController> locationStreamControllerProvider) {
    // These asserts check for non-null only when JVM assertions are enabled. With assertions off,
    // a null provider is stored and fails later with a NullPointerException when get calls it.
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert localDeviceLocationServiceProvider != null;
    this.localDeviceLocationServiceProvider = localDeviceLocationServiceProvider;
    assert localDeviceLocationStateServiceProvider != null;
    this.localDeviceLocationStateServiceProvider = localDeviceLocationStateServiceProvider;
    assert locationSubscriberServiceProvider != null;
    this.locationSubscriberServiceProvider = locationSubscriberServiceProvider;
    assert locationStateSubscriberServiceProvider != null;
    this.locationStateSubscriberServiceProvider = locationStateSubscriberServiceProvider;
    assert locateAbilityServiceProvider != null;
    this.locateAbilityServiceProvider = locateAbilityServiceProvider;
    assert placeMatcherServiceProvider != null;
    this.placeMatcherServiceProvider = placeMatcherServiceProvider;
    assert geocodeUtilProvider != null;
    this.geocodeUtilProvider = geocodeUtilProvider;
    assert dataChangedListenerServiceProvider != null;
    this.dataChangedListenerServiceProvider = dataChangedListenerServiceProvider;
    assert locationStreamControllerProvider != null;
    this.locationStreamControllerProvider = locationStreamControllerProvider;
  }

  @Override
  public FamilyStatusUpdater get() {
    // Builds a new FamilyStatusUpdater on every call. The ten arguments are passed positionally,
    // so this order must follow the updater's constructor signature. If any provider's get throws,
    // nothing is built and the exception propagates to the caller.
    return new FamilyStatusUpdater(
        currentGroupAndUserServiceProvider.get(),
        localDeviceLocationServiceProvider.get(),
        localDeviceLocationStateServiceProvider.get(),
        locationSubscriberServiceProvider.get(),
        locationStateSubscriberServiceProvider.get(),
        locateAbilityServiceProvider.get(),
        placeMatcherServiceProvider.get(),
        geocodeUtilProvider.get(),
        dataChangedListenerServiceProvider.get(),
        locationStreamControllerProvider.get());
  }

  /**
   * Returns a new factory on each call and applies the same null checks as the constructor. It
   * stores no shared state of its own.
   */
  public static Factory<FamilyStatusUpdater> create(
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<LocalDeviceLocationService> localDeviceLocationServiceProvider,
      Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider,
      Provider<LocationSubscriberService> locationSubscriberServiceProvider,
      Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider,
      Provider<LocateAbilityService> locateAbilityServiceProvider,
      Provider<PlaceMatcherService> placeMatcherServiceProvider,
      Provider<GeocodeUtil> geocodeUtilProvider,
      Provider<DataChangedListenerService> dataChangedListenerServiceProvider,
      Provider<LocationStreamController> locationStreamControllerProvider) {
    return new FamilyStatusUpdater_Factory(
        currentGroupAndUserServiceProvider,
        localDeviceLocationServiceProvider,
        localDeviceLocationStateServiceProvider,
        locationSubscriberServiceProvider,
        locationStateSubscriberServiceProvider,
        locateAbilityServiceProvider,
        placeMatcherServiceProvider,
        geocodeUtilProvider,
        dataChangedListenerServiceProvider,
        locationStreamControllerProvider);
  }
}
