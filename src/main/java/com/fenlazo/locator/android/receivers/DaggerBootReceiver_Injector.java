/*
 * Builds BootReceiver.Consumer instances from the services a ServicesComponent exposes.
 * BootReceiver sets the Builder's package-visible component field, constructs this class and calls
 * createConsumer. initialize wraps each of four component methods in its own provider, and each
 * provider rejects a null result. createConsumer calls the four providers itself and passes their
 * values to the Consumer constructor, so each call yields a new Consumer whose services are
 * fetched from the component again.
 */
package com.fenlazo.locator.android.receivers;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.bizlogic.receivers.ReceiverRegistrar;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBootReceiver_Injector implements BootReceiver.Injector {
  private Provider<LocationStreamController> locationStreamControllerProvider;

  private Provider<GeofencePublisherService> geofencePublisherServiceProvider;

  private Provider<LoginStateService> loginStateServiceProvider;

  private Provider<ReceiverRegistrar> receiverRegistrarProvider;

  private Provider<BootReceiver.Consumer> consumerProvider;

  DaggerBootReceiver_Injector(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
private void initialize(final Builder builder) {  
    // All four providers hold the same component, taken from the builder at construction. Later
    // changes to the builder do not reach them.
    this.locationStreamControllerProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController(builder.servicesComponent);
    this.geofencePublisherServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_geofencePublisherService(builder.servicesComponent);
    this.loginStateServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_loginStateService(builder.servicesComponent);
    this.receiverRegistrarProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_receiversRegistrar(builder.servicesComponent);
    this.consumerProvider = BootReceiver_Consumer_Factory.create(locationStreamControllerProvider, geofencePublisherServiceProvider, loginStateServiceProvider, receiverRegistrarProvider);
  }

  @Override
  public final BootReceiver.Consumer createConsumer() {  
    // The argument order follows the Consumer constructor: location stream controller, geofence
    // publisher, login state, receiver registrar.
    return new BootReceiver.Consumer(
        locationStreamControllerProvider.get(),
        geofencePublisherServiceProvider.get(),
        loginStateServiceProvider.get(),
        receiverRegistrarProvider.get());
  }

  /**
   * The field has no setter. Callers in this package assign it directly before passing the builder
   * to the constructor.
   */
  public static final class Builder {
    ServicesComponent servicesComponent;
  
    private Builder() {  
    }
  }

  /**
   * Each nested provider forwards to one ServicesComponent method on every get and throws on a
   * null result, so no service is cached in this graph.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController implements Provider<LocationStreamController> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationStreamController(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStreamController get() {  
      return Preconditions.checkNotNull(servicesComponent.locationStreamController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_geofencePublisherService implements Provider<GeofencePublisherService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_geofencePublisherService(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public GeofencePublisherService get() {  
      return Preconditions.checkNotNull(servicesComponent.geofencePublisherService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_loginStateService implements Provider<LoginStateService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_loginStateService(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LoginStateService get() {  
      return Preconditions.checkNotNull(servicesComponent.loginStateService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_receiversRegistrar implements Provider<ReceiverRegistrar> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_receiversRegistrar(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public ReceiverRegistrar get() {  
      return Preconditions.checkNotNull(servicesComponent.receiverRegistrar(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
