/*
 * Fills PassiveLocationService's injected field. It keeps a NotificationChannels provider and, on
 * each injectMembers call, assigns the provider's current value to the service's
 * notificationChannels field.
 */
package com.fenlazo.locator.bizlogic.location.impl.service;

import com.fenlazo.locator.presentation.notification.NotificationChannels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassiveLocationService_MembersInjector implements MembersInjector<com.fenlazo.locator.bizlogic.location.impl.service.PassiveLocationService> {
  private final Provider<NotificationChannels> notificationChannelsProvider;

  public PassiveLocationService_MembersInjector(
      Provider<NotificationChannels> notificationChannelsProvider) {  
    // A null provider is caught here only when assertions are enabled.
    assert notificationChannelsProvider != null;
    this.notificationChannelsProvider = notificationChannelsProvider;
  }

  public static MembersInjector<com.fenlazo.locator.bizlogic.location.impl.service.PassiveLocationService> create(
      Provider<NotificationChannels> notificationChannelsProvider) {    return new PassiveLocationService_MembersInjector(notificationChannelsProvider);
  }

  @Override
  public void injectMembers(PassiveLocationService instance) {  
    // Fails fast with an explicit message instead of a later field-write NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, which requires it to be non-private in the service.
    instance.notificationChannels = notificationChannelsProvider.get();
  }
}
