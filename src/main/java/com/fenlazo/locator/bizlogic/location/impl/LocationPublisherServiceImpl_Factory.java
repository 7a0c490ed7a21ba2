/*
 * Dagger factory that builds LocationPublisherServiceImpl from five providers: the event
 * publisher, the presence subscriber, the current group and user service, the location stream
 * controller and the admin service. The constructor only stores the providers. get() pulls one
 * value from each provider to construct the service, so the providers must be able to supply
 * values when get() runs, not when the factory is made.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;
import com.fenlazo.locator.data.network.pubsub.PresenceSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPublisherServiceImpl_Factory implements Factory<LocationPublisherServiceImpl> {
  private final Provider<EventPublisher> eventPublisherProvider;
  private final Provider<PresenceSubscriber> presenceSubscriberProvider;
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;
  private final Provider<LocationStreamController> locationStreamControllerProvider;
  private final Provider<AdminService> adminServiceProvider;
  public LocationPublisherServiceImpl_Factory(Provider<EventPublisher> eventPublisherProvider, Provider<PresenceSubscriber> presenceSubscriberProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<LocationStreamController> locationStreamControllerProvider, Provider<AdminService> adminServiceProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored here and fails with a NullPointerException the first time get() calls it.
    assert eventPublisherProvider != null;
    this.eventPublisherProvider = eventPublisherProvider;
    assert presenceSubscriberProvider != null;
    this.presenceSubscriberProvider = presenceSubscriberProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert locationStreamControllerProvider != null;
    this.locationStreamControllerProvider = locationStreamControllerProvider;
    assert adminServiceProvider != null;
    this.adminServiceProvider = adminServiceProvider;
  }

  @Override
  public final LocationPublisherServiceImpl get() {
    // Each call builds a new LocationPublisherServiceImpl and calls get() once on all five
    // providers, in the order the constructor takes them.
    return new LocationPublisherServiceImpl(
        eventPublisherProvider.get(), 
        presenceSubscriberProvider.get(), 
        currentGroupAndUserServiceProvider.get(), 
        locationStreamControllerProvider.get(), 
        adminServiceProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor and returns the factory typed as Factory.
   */
  public static Factory<LocationPublisherServiceImpl> create(Provider<EventPublisher> eventPublisherProvider, Provider<PresenceSubscriber> presenceSubscriberProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<LocationStreamController> locationStreamControllerProvider, Provider<AdminService> adminServiceProvider) {  
    return new LocationPublisherServiceImpl_Factory(eventPublisherProvider, presenceSubscriberProvider, currentGroupAndUserServiceProvider, locationStreamControllerProvider, adminServiceProvider);
  }
}
