/*
 * Fills all eight @Inject fields of GcmListenerService, every one taken from the single
 * ServicesComponent in the Builder. initialize wraps each component method in a provider lambda
 * and hands the eight, in the positional order GcmListenerService_MembersInjector.create expects,
 * to that injector. inject simply delegates to it. Unlike the location-service injector there are
 * no modules here, so the Builder carries the component alone.
 */
package com.fenlazo.locator.android.services.gcm;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.bizlogic.geofence.GeofenceSubscriberService;
import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.bizlogic.place.PlaceService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injector for GcmListenerService: every field comes from the ServicesComponent the service puts
 * in the Builder.
 */
public final class DaggerGcmListenerService_Injector implements GcmListenerService.Injector {
  private Provider<LoginStateService> loginStateServiceProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<GroupService> groupServiceProvider;

  private Provider<PlaceService> placeServiceProvider;

  private Provider<LocationPublisherService> locationPublisherServiceProvider;

  private Provider<GeofencePublisherService> geofencePublisherServiceProvider;

  private Provider<GeofenceSubscriberService> geofenceSubscriberServiceProvider;

  private Provider<OverviewService> overviewServiceProvider;

  private MembersInjector<GcmListenerService> gcmListenerServiceMembersInjector;

  DaggerGcmListenerService_Injector(Builder builder) {
    // Checked only with assertions enabled; otherwise a null builder throws when initialize reads
    // its component.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured by every lambda below; a null component is not noticed here but only when a
    // provider's get() runs during injection.
    final ServicesComponent servicesComponent = builder.servicesComponent;
    // Each provider calls the component on every get() and rejects a null result with
    // Preconditions' message, so nothing is cached between injections.
    this.loginStateServiceProvider = () -> Preconditions.checkNotNull(servicesComponent.loginStateService(), "Cannot return null from a non-@Nullable component method");
    this.currentGroupAndUserServiceProvider = () -> Preconditions.checkNotNull(servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");
    this.groupServiceProvider = () -> Preconditions.checkNotNull(servicesComponent.groupService(), "Cannot return null from a non-@Nullable component method");
    this.placeServiceProvider = () -> Preconditions.checkNotNull(servicesComponent.placeService(), "Cannot return null from a non-@Nullable component method");
    this.locationPublisherServiceProvider = () -> Preconditions.checkNotNull(servicesComponent.locationPublisherService(), "Cannot return null from a non-@Nullable component method");
    this.geofencePublisherServiceProvider = () -> Preconditions.checkNotNull(servicesComponent.geofencePublisherService(), "Cannot return null from a non-@Nullable component method");
    this.geofenceSubscriberServiceProvider = () -> Preconditions.checkNotNull(servicesComponent.geofenceSubscriberService(), "Cannot return null from a non-@Nullable component method");
    this.overviewServiceProvider = () -> Preconditions.checkNotNull(servicesComponent.overviewService(), "Cannot return null from a non-@Nullable component method");
    // The providers go in the order create declares its parameters; since their types all differ,
    // a wrong order fails to compile.
    this.gcmListenerServiceMembersInjector = GcmListenerService_MembersInjector.create(loginStateServiceProvider, currentGroupAndUserServiceProvider, groupServiceProvider, placeServiceProvider, locationPublisherServiceProvider, geofencePublisherServiceProvider, geofenceSubscriberServiceProvider, overviewServiceProvider);
  }

  @Override
  public void inject(GcmListenerService service) {
    gcmListenerServiceMembersInjector.injectMembers(service);
  }

  /**
   * GcmListenerService.onCreate fills servicesComponent; with no build() method, the filled
   * Builder goes straight into the package-private constructor.
   */
  public static final class Builder {
    ServicesComponent servicesComponent;

    private Builder() {
    }
  }
}
