/*
 * Dagger factory for LocationStateSubscriberServiceImpl. It stores a members injector and
 * providers for the event subscriber, the last-known-location-settings service and the current
 * group and user service. get() builds the service from the provider values, runs the members
 * injector on the new object and returns that object.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.location.LastKnownLocationSettingsService;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationStateSubscriberServiceImpl_Factory implements Factory<LocationStateSubscriberServiceImpl> {
  /**
   * Applied to each new instance in get(), after the constructor has run.
   */
  private final MembersInjector<LocationStateSubscriberServiceImpl> locationStateSubscriberServiceImplMembersInjector;
  private final Provider<EventSubscriber> eventSubscriberProvider;
  private final Provider<LastKnownLocationSettingsService> lastKnownLocationSettingsServiceProvider;
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;
  public LocationStateSubscriberServiceImpl_Factory(MembersInjector<LocationStateSubscriberServiceImpl> locationStateSubscriberServiceImplMembersInjector, Provider<EventSubscriber> eventSubscriberProvider, Provider<LastKnownLocationSettingsService> lastKnownLocationSettingsServiceProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider) {
    // Each assert checks one argument, but only when assertions are turned on. Otherwise nulls are
    // accepted here and break get() later.
    assert locationStateSubscriberServiceImplMembersInjector != null;
    this.locationStateSubscriberServiceImplMembersInjector = locationStateSubscriberServiceImplMembersInjector;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert lastKnownLocationSettingsServiceProvider != null;
    this.lastKnownLocationSettingsServiceProvider = lastKnownLocationSettingsServiceProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
  }

  @Override
  public final LocationStateSubscriberServiceImpl get() {
    // Every call yields a fresh instance. Each of the three providers is asked once, in
    // constructor order, and the members injector runs on the result before it is handed back.
    return MembersInjectors.injectMembers(
        locationStateSubscriberServiceImplMembersInjector, new LocationStateSubscriberServiceImpl(
            eventSubscriberProvider.get(), lastKnownLocationSettingsServiceProvider.get(), currentGroupAndUserServiceProvider.get()));
  }

  /**
   * Convenience static method that performs no checks beyond those in the constructor.
   */
  public static Factory<LocationStateSubscriberServiceImpl> create(MembersInjector<LocationStateSubscriberServiceImpl> locationStateSubscriberServiceImplMembersInjector, Provider<EventSubscriber> eventSubscriberProvider, Provider<LastKnownLocationSettingsService> lastKnownLocationSettingsServiceProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider) {  
    return new LocationStateSubscriberServiceImpl_Factory(locationStateSubscriberServiceImplMembersInjector, eventSubscriberProvider, lastKnownLocationSettingsServiceProvider, currentGroupAndUserServiceProvider);
  }
}
