/*
 * Builds GeofenceSubscriberServiceImpl instances for Dagger from four providers held in fields.
 * The constructor or the static create() stores the providers once. Each get() then asks every
 * provider for a value and passes the four results, in the constructor's order, to a new service.
 * This factory caches nothing, so whether two services share a dependency depends only on how each
 * provider scopes its value.
 */
package com.fenlazo.locator.bizlogic.geofence.impl;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;
import com.fenlazo.locator.presentation.notification.GeofencePopupNotification;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GeofenceSubscriberServiceImpl; each get() builds a new instance from the providers.
 */
public final class GeofenceSubscriberServiceImpl_Factory implements Factory<GeofenceSubscriberServiceImpl> {
  private final Provider<EventSubscriber> eventSubscriberProvider;
  private final Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;
  private final Provider<GeofencePopupNotification> geofencePopupNotificationProvider;

  public GeofenceSubscriberServiceImpl_Factory(Provider<EventSubscriber> eventSubscriberProvider, Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<GeofencePopupNotification> geofencePopupNotificationProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails at the first get().
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert placeNotificationSettingsServiceProvider != null;
    this.placeNotificationSettingsServiceProvider = placeNotificationSettingsServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert geofencePopupNotificationProvider != null;
    this.geofencePopupNotificationProvider = geofencePopupNotificationProvider;
  }

  @Override
  public GeofenceSubscriberServiceImpl get() {
    // Every provider is called again on each get(), so a provider that builds a fresh object gives
    // each service its own.
    return new GeofenceSubscriberServiceImpl(eventSubscriberProvider.get(), placeNotificationSettingsServiceProvider.get(), analyticsServiceProvider.get(), geofencePopupNotificationProvider.get());
  }

  /**
   * Gives the same result as the constructor, typed as the Factory interface.
   */
  public static Factory<GeofenceSubscriberServiceImpl> create(Provider<EventSubscriber> eventSubscriberProvider, Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<GeofencePopupNotification> geofencePopupNotificationProvider) {
    return new GeofenceSubscriberServiceImpl_Factory(eventSubscriberProvider, placeNotificationSettingsServiceProvider, analyticsServiceProvider, geofencePopupNotificationProvider);
  }
}
