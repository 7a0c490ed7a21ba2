/*
 * Fills the five injected fields of GeofenceEventIntentService from Providers supplied at
 * construction. The injector keeps the providers rather than their values. Each injectMembers call
 * therefore asks every provider again and assigns the results directly to the package-private
 * fields.
 */
package com.fenlazo.locator.bizlogic.geofence.impl.service;

import android.content.Context;

import com.fenlazo.android_location.geofence.filter.GeofenceEventFilter;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.presentation.notification.NotificationChannels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceEventIntentService_MembersInjector implements MembersInjector<GeofenceEventIntentService> {
  /**
   * Held for the injector's lifetime; each provider is queried once per injectMembers call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GeofencePublisherService> geofencePublisherProvider;

  private final Provider<GeofenceEventFilter> geofenceEventFilterProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<NotificationChannels> notificationChannelsProvider;

  public GeofenceEventIntentService_MembersInjector(Provider<Context> contextProvider, Provider<GeofencePublisherService> geofencePublisherProvider, Provider<GeofenceEventFilter> geofenceEventFilterProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<NotificationChannels> notificationChannelsProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and later fails in injectMembers with NullPointerException.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert geofencePublisherProvider != null;
    this.geofencePublisherProvider = geofencePublisherProvider;
    assert geofenceEventFilterProvider != null;
    this.geofenceEventFilterProvider = geofenceEventFilterProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert notificationChannelsProvider != null;
    this.notificationChannelsProvider = notificationChannelsProvider;
  }

  /**
   * Static factory called by DaggerGeofenceEventIntentService_Injector.initialize; the provider
   * arguments must come in the same order as the constructor's.
   */
  public static MembersInjector<GeofenceEventIntentService> create(Provider<Context> contextProvider, Provider<GeofencePublisherService> geofencePublisherProvider, Provider<GeofenceEventFilter> geofenceEventFilterProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<NotificationChannels> notificationChannelsProvider) {
    return new GeofenceEventIntentService_MembersInjector(contextProvider, geofencePublisherProvider, geofenceEventFilterProvider, currentGroupAndUserServiceProvider, notificationChannelsProvider);
  }

  @Override
  public final void injectMembers(GeofenceEventIntentService instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If a provider throws, for example a
    // ServicesComponent-backed one receiving null, the fields before it are already set and the
    // rest keep their previous values.
    instance.context = contextProvider.get();
    instance.geofencePublisherService = geofencePublisherProvider.get();
    instance.geofenceEventFilter = geofenceEventFilterProvider.get();
    instance.currentGroupAndUserService = currentGroupAndUserServiceProvider.get();
    instance.notificationChannels = notificationChannelsProvider.get();
  }
}
