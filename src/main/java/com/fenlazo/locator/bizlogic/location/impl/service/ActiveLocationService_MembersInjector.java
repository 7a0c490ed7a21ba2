/*
 * Fills ActiveLocationService's injected field. It holds one NotificationChannels provider, and on
 * each injectMembers call it writes a fresh provider value into the service's notificationChannels
 * field.
 */
package com.fenlazo.locator.bizlogic.location.impl.service;

import com.fenlazo.locator.presentation.notification.NotificationChannels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveLocationService_MembersInjector implements MembersInjector<com.fenlazo.locator.bizlogic.location.impl.service.ActiveLocationService> {
  private final Provider<NotificationChannels> notificationChannelsProvider;

  public ActiveLocationService_MembersInjector(
      Provider<NotificationChannels> notificationChannelsProvider) {  
    // Checked only when JVM assertions are enabled.
    assert notificationChannelsProvider != null;
    this.notificationChannelsProvider = notificationChannelsProvider;
  }

  public static MembersInjector<com.fenlazo.locator.bizlogic.location.impl.service.ActiveLocationService> create(
      Provider<NotificationChannels> notificationChannelsProvider) {    return new ActiveLocationService_MembersInjector(notificationChannelsProvider);
  }

  @Override
  public void injectMembers(ActiveLocationService instance) {  
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so the field cannot be private in the service.
    instance.notificationChannels = notificationChannelsProvider.get();
  }
}
