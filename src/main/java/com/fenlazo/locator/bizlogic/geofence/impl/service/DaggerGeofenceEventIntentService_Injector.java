/*
 * Wires the dependencies of GeofenceEventIntentService and injects them on request. A Builder
 * carries a ServicesComponent, a ContextModule and a NotificationModule. The constructor hands the
 * Builder to initialize, which builds a graph of Providers in dependency order and ends with a
 * MembersInjector over five of them. Three of those providers forward to methods of the
 * ServicesComponent. The context, resource, NotificationManager and channel providers come from
 * factory classes built on the two modules. inject then delegates to the MembersInjector, which
 * fills the service's fields.
 */
package com.fenlazo.locator.bizlogic.geofence.impl.service;

import android.app.NotificationManager;
import android.content.Context;

import com.fenlazo.android_location.geofence.filter.GeofenceEventFilter;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;
import com.fenlazo.locator.presentation.notification.NotificationChannels;
import com.fenlazo.locator.presentation.notification.NotificationChannels_Factory;
import com.fenlazo.locator.presentation.notification.NotificationModule;
import com.fenlazo.locator.presentation.notification.NotificationModule_NotificationManagerFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGeofenceEventIntentService_Injector implements GeofenceEventIntentService.Injector {
  private Provider<Context> contextProvider;

  private Provider<GeofencePublisherService> geofencePublisherProvider;

  private Provider<GeofenceEventFilter> geofenceEventFilterProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<ContextResourceProvider> contextResourceProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<NotificationChannels> notificationChannelsProvider;

  private MembersInjector<GeofenceEventIntentService> membersInjector;

  DaggerGeofenceEventIntentService_Injector(Builder builder) {
    // This is a Java assert, checked only when assertions are enabled; otherwise a null builder
    // fails with NullPointerException in initialize, at builder.contextModule.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Forwards to the ServicesComponent on every get(), with no caching. A null result throws
  // NullPointerException with the given message instead of being injected.
  private static class GeofencePublisherServiceProvider implements Provider<GeofencePublisherService> {
    private final ServicesComponent servicesComponent;

    GeofencePublisherServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public GeofencePublisherService get() {
      return Preconditions.checkNotNull(servicesComponent.geofencePublisherService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same per-call delegation and null check as GeofencePublisherServiceProvider, for the
  // GeofenceEventFilter.
  private static class GeofenceEventFilterProvider implements Provider<GeofenceEventFilter> {
    private final ServicesComponent servicesComponent;

    GeofenceEventFilterProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public GeofenceEventFilter get() {
      return Preconditions.checkNotNull(servicesComponent.geofenceEventFilter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same per-call delegation and null check, for the CurrentGroupAndUserService.
  private static class CurrentGroupAndUserServiceProvider implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    CurrentGroupAndUserServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      return Preconditions.checkNotNull(servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // contextProvider is created first because the resource and NotificationManager providers
    // below take it as an argument.
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.geofencePublisherProvider = new GeofencePublisherServiceProvider(builder.servicesComponent);
    this.geofenceEventFilterProvider = new GeofenceEventFilterProvider(builder.servicesComponent);
    this.currentGroupAndUserServiceProvider = new CurrentGroupAndUserServiceProvider(builder.servicesComponent);
    this.contextResourceProvider = ContextResourceProvider_Factory.create(contextProvider);
    // The raw cast exposes the same provider under the ResourceProvider type that
    // NotificationChannels_Factory takes. The class-level unchecked and rawtypes suppression
    // covers it, and no separate ResourceProvider binding is built.
    this.resourceProvider = (Provider) contextResourceProvider;
    this.notificationManagerProvider = NotificationModule_NotificationManagerFactory.create(builder.notificationModule, contextProvider);
    // Takes both the resource provider and the NotificationManager provider, so it has to be
    // created after them.
    this.notificationChannelsProvider = NotificationChannels_Factory.create(resourceProvider, notificationManagerProvider);
    // Receives providers rather than instances, so nothing is resolved until inject calls
    // injectMembers. The argument order must match the constructor of
    // GeofenceEventIntentService_MembersInjector.
    this.membersInjector = GeofenceEventIntentService_MembersInjector.create(contextProvider, geofencePublisherProvider, geofenceEventFilterProvider, currentGroupAndUserServiceProvider, notificationChannelsProvider);
  }

  @Override
  public final void inject(GeofenceEventIntentService target) {
    membersInjector.injectMembers(target);
  }

  // Holds package-private fields that prepareService assigns directly. The private constructor
  // means instances come only from builder(), and initialize passes the fields on without null
  // checks.
  public static final class Builder {
    ServicesComponent servicesComponent;

    ContextModule contextModule;

    NotificationModule notificationModule;

    private Builder() {
    }
  }
}
