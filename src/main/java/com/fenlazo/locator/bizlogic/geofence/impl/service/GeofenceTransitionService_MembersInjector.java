/*
 * Fills GeofenceTransitionService's only injected field, notificationChannels, from the provider
 * it was created with; create is the factory that initialize uses.
 */
package com.fenlazo.locator.bizlogic.geofence.impl.service;

import com.fenlazo.locator.presentation.notification.NotificationChannels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceTransitionService_MembersInjector implements MembersInjector<GeofenceTransitionService> {
  private final Provider<NotificationChannels> notificationChannelsProvider;

  public GeofenceTransitionService_MembersInjector(Provider<NotificationChannels> notificationChannelsProvider) {
    assert notificationChannelsProvider != null;
    this.notificationChannelsProvider = notificationChannelsProvider;
  }

  public static MembersInjector<GeofenceTransitionService> create(Provider<NotificationChannels> notificationChannelsProvider) {
    return new GeofenceTransitionService_MembersInjector(notificationChannelsProvider);
  }

  @Override
  public final void injectMembers(GeofenceTransitionService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationChannels = notificationChannelsProvider.get();
  }
}
