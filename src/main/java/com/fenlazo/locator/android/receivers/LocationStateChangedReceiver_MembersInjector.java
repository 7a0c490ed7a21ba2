/*
 * Sets the two service fields of a LocationStateChangedReceiver from providers, asking each
 * provider again on every injection. DaggerLocationStateChangedReceiver_Injector builds it through
 * create and calls injectMembers from its inject method.
 */
package com.fenlazo.locator.android.receivers;

import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocationStatePublisherService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationStateChangedReceiver_MembersInjector implements MembersInjector<LocationStateChangedReceiver> {
  private final Provider<LocationStatePublisherService> locationStatePublisherServiceProvider;

  private final Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider;

  public LocationStateChangedReceiver_MembersInjector(Provider<LocationStatePublisherService> locationStatePublisherServiceProvider,
      Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at injection.
    assert locationStatePublisherServiceProvider != null;
    this.locationStatePublisherServiceProvider = locationStatePublisherServiceProvider;
    assert localDeviceLocationStateServiceProvider != null;
    this.localDeviceLocationStateServiceProvider = localDeviceLocationStateServiceProvider;
  }

  @Override
  public final void injectMembers(LocationStateChangedReceiver instance) {
    // A null receiver throws before any provider is asked, so no service is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned publisher first, then local. If the second provider throws, the
    // first field is already set.
    instance.locationStatePublisherService = locationStatePublisherServiceProvider.get();
    instance.localDeviceLocationStateService = localDeviceLocationStateServiceProvider.get();
  }

  public static MembersInjector<LocationStateChangedReceiver> create(
      Provider<LocationStatePublisherService> locationStatePublisherServiceProvider,
      Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider) {  
    return new LocationStateChangedReceiver_MembersInjector(locationStatePublisherServiceProvider, localDeviceLocationStateServiceProvider);
  }
}
