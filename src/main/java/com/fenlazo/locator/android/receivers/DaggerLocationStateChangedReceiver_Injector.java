/*
 * Injects the two service fields of LocationStateChangedReceiver from a ServicesComponent. The
 * receiver assigns the Builder's component field, constructs this class and calls inject.
 * initialize wraps the component's locationStatePublisherService and
 * localDeviceLocationStateService methods in providers. It hands both, in that order, to
 * LocationStateChangedReceiver_MembersInjector, which sets the fields on each inject call.
 */
package com.fenlazo.locator.android.receivers;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocationStatePublisherService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationStateChangedReceiver_Injector implements LocationStateChangedReceiver.Injector {
  private Provider<LocationStatePublisherService> locationStatePublisherServiceProvider;

  private Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider;

  private MembersInjector<LocationStateChangedReceiver> membersInjector;

  DaggerLocationStateChangedReceiver_Injector(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
private void initialize(final Builder builder) {  
    this.locationStatePublisherServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_locationStateService(builder.servicesComponent);
    this.localDeviceLocationStateServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService(builder.servicesComponent);
    // The providers are passed publisher first and local second, matching the parameter order of
    // create. Their generic types differ, so swapping them does not compile.
    this.membersInjector = LocationStateChangedReceiver_MembersInjector.create(locationStatePublisherServiceProvider, localDeviceLocationStateServiceProvider);
  }

  @Override
  public final void inject(LocationStateChangedReceiver receiver) {  
    membersInjector.injectMembers(receiver);
  }

  public static final class Builder {
    ServicesComponent servicesComponent;
  
    private Builder() {  
    }
  }

  /**
   * Each get forwards to the component's locationStatePublisherService method and throws if it
   * returns null, so a missing service fails during injection rather than later in the receiver.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationStateService implements Provider<LocationStatePublisherService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationStateService(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStatePublisherService get() {  
      return Preconditions.checkNotNull(servicesComponent.locationStatePublisherService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works the same way for localDeviceLocationStateService: it queries the component on every get
   * and throws on a null result.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService implements Provider<LocalDeviceLocationStateService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_localDeviceLocationStateService(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocalDeviceLocationStateService get() {  
      return Preconditions.checkNotNull(servicesComponent.localDeviceLocationStateService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
