/*
 * Supplies the LocationSubscriberService binding. It takes a LocationSubscriptionServiceImpl from
 * the provider and passes it through the module's static method, which returns the same object
 * typed as the interface. No new object is created here, so sharing depends entirely on the
 * provider.
 */
package com.fenlazo.locator.bizlogic.dagger;

import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.location.impl.LocationSubscriptionServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_BindLocationSubscriberServiceFactory
    implements Factory<LocationSubscriberService> {
  private final LocationModule locationModule;

  /**
   * This is the only source of the returned object; the module's static method returns it
   * unchanged.
   */
  private final Provider<LocationSubscriptionServiceImpl> locationSubscriptionServiceImplProvider;

  public LocationModule_BindLocationSubscriberServiceFactory(
      LocationModule locationModule,
      Provider<LocationSubscriptionServiceImpl> locationSubscriptionServiceImplProvider) {
    assert locationModule != null;
    this.locationModule = locationModule;
    assert locationSubscriptionServiceImplProvider != null;
    this.locationSubscriptionServiceImplProvider = locationSubscriptionServiceImplProvider;
  }

  @Override
  public LocationSubscriberService get() {
    // A null from the implementation provider flows straight through and is rejected here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        LocationModule.bindLocationSubscriberService(locationSubscriptionServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; it behaves the same as the constructor.
   */
  public static Factory<LocationSubscriberService> create(
      LocationModule locationModule,
      Provider<LocationSubscriptionServiceImpl> locationSubscriptionServiceImplProvider) {
    return new LocationModule_BindLocationSubscriberServiceFactory(
        locationModule, locationSubscriptionServiceImplProvider);
  }
}
