/*
 * Builds a BootReceiver.Consumer from four providers, one per constructor argument. Each get call
 * asks every provider for a value and passes the values in the constructor's order: location
 * stream controller, geofence publisher, login state, receiver registrar.
 * DaggerBootReceiver_Injector obtains an instance through the static create method.
 */
package com.fenlazo.locator.android.receivers;

import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.bizlogic.receivers.ReceiverRegistrar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootReceiver_Consumer_Factory implements Factory<BootReceiver.Consumer> {
  private final Provider<LocationStreamController> locationStreamControllerProvider;

  private final Provider<GeofencePublisherService> geofencePublisherServiceProvider;

  private final Provider<LoginStateService> loginStateServiceProvider;

  private final Provider<ReceiverRegistrar> receiverRegistrarProvider;

  public BootReceiver_Consumer_Factory(
      Provider<LocationStreamController> locationStreamControllerProvider,
      Provider<GeofencePublisherService> geofencePublisherServiceProvider,
      Provider<LoginStateService> loginStateServiceProvider,
      Provider<ReceiverRegistrar> receiverRegistrarProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get.
    assert locationStreamControllerProvider != null;
    this.locationStreamControllerProvider = locationStreamControllerProvider;
    assert geofencePublisherServiceProvider != null;
    this.geofencePublisherServiceProvider = geofencePublisherServiceProvider;
    assert loginStateServiceProvider != null;
    this.loginStateServiceProvider = loginStateServiceProvider;
    assert receiverRegistrarProvider != null;
    this.receiverRegistrarProvider = receiverRegistrarProvider;
  }

  /**
   * The argument order must match the Consumer constructor, which takes the location stream
   * controller before the geofence publisher, although the Consumer fields are declared the other
   * way round.
   */
  @Override
  public final BootReceiver.Consumer get() {  
    return new BootReceiver.Consumer(
        locationStreamControllerProvider.get(),
        geofencePublisherServiceProvider.get(),
        loginStateServiceProvider.get(),
        receiverRegistrarProvider.get());
  }

  /**
   * Only forwards to the constructor; each call returns a new factory over the given providers.
   */
  public static Factory<BootReceiver.Consumer> create(
      Provider<LocationStreamController> locationStreamControllerProvider,
      Provider<GeofencePublisherService> geofencePublisherServiceProvider,
      Provider<LoginStateService> loginStateServiceProvider,
      Provider<ReceiverRegistrar> receiverRegistrarProvider) {  
    return new BootReceiver_Consumer_Factory(locationStreamControllerProvider, geofencePublisherServiceProvider, loginStateServiceProvider, receiverRegistrarProvider);
  }
}
