/*
 * Sets LocationEventService's two @Inject fields from providers held by the injector;
 * DaggerLocationEventService_Injector builds it once in initialize and calls injectMembers for the
 * service it is given.
 */
package com.fenlazo.locator.android.services;

import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.presentation.notification.NotificationChannels;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a LocationEventService, one provider per field.
 */
public final class LocationEventService_MembersInjector implements MembersInjector<LocationEventService> {
  private final Provider<LocationPublisherService> locationPublisherServiceProvider;

  private final Provider<NotificationChannels> notificationChannelsProvider;

  public LocationEventService_MembersInjector(Provider<LocationPublisherService> locationPublisherServiceProvider,
      Provider<NotificationChannels> notificationChannelsProvider) {
    // Assertions run only when enabled, so otherwise a null provider shows up as a
    // NullPointerException on the first injectMembers.
    assert locationPublisherServiceProvider != null;
    this.locationPublisherServiceProvider = locationPublisherServiceProvider;
    assert notificationChannelsProvider != null;
    this.notificationChannelsProvider = notificationChannelsProvider;
  }

  public static MembersInjector<LocationEventService> create(Provider<LocationPublisherService> locationPublisherServiceProvider,
      Provider<NotificationChannels> notificationChannelsProvider) {
    return new LocationEventService_MembersInjector(locationPublisherServiceProvider, notificationChannelsProvider);
  }

  @Override
  public void injectMembers(LocationEventService instance) {
    // A null service fails fast with an explicit message before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again, so a service receives whatever the providers return at
    // the moment it is injected.
    instance.locationPublisherService = locationPublisherServiceProvider.get();
    instance.notificationChannels = notificationChannelsProvider.get();
  }
}
