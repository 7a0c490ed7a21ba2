/*
 * Dagger factory for LocationStatePublisherServiceImpl that keeps a members injector and providers
 * for the event publisher and the current user and group data managers. get() constructs the
 * service from the three provider values and passes it through the members injector before
 * returning it. Any field or method injection therefore happens after the constructor and before
 * the caller sees the instance.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationStatePublisherServiceImpl_Factory implements Factory<LocationStatePublisherServiceImpl> {
  private final MembersInjector<LocationStatePublisherServiceImpl> locationStatePublisherServiceImplMembersInjector;
  private final Provider<EventPublisher> eventPublisherProvider;
  private final Provider<CurrentUserDataManager> currentUserDataManagerProvider;
  private final Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;
  public LocationStatePublisherServiceImpl_Factory(MembersInjector<LocationStatePublisherServiceImpl> locationStatePublisherServiceImplMembersInjector, Provider<EventPublisher> eventPublisherProvider, Provider<CurrentUserDataManager> currentUserDataManagerProvider, Provider<CurrentGroupDataManager> currentGroupDataManagerProvider) {
    // These assertions are checked only when assertions are enabled. Without them a null argument
    // is stored and surfaces later, when get() uses it.
    assert locationStatePublisherServiceImplMembersInjector != null;
    this.locationStatePublisherServiceImplMembersInjector = locationStatePublisherServiceImplMembersInjector;
    assert eventPublisherProvider != null;
    this.eventPublisherProvider = eventPublisherProvider;
    assert currentUserDataManagerProvider != null;
    this.currentUserDataManagerProvider = currentUserDataManagerProvider;
    assert currentGroupDataManagerProvider != null;
    this.currentGroupDataManagerProvider = currentGroupDataManagerProvider;
  }

  @Override
  public final LocationStatePublisherServiceImpl get() {
    // A new service is built on every call, and the providers are called in constructor order:
    // event publisher, user data manager, group data manager.
    return MembersInjectors.injectMembers(
        locationStatePublisherServiceImplMembersInjector, new LocationStatePublisherServiceImpl(
            eventPublisherProvider.get(), currentUserDataManagerProvider.get(), currentGroupDataManagerProvider.get()));
  }

  /**
   * Static factory method that returns a new instance typed as Factory.
   */
  public static Factory<LocationStatePublisherServiceImpl> create(MembersInjector<LocationStatePublisherServiceImpl> locationStatePublisherServiceImplMembersInjector, Provider<EventPublisher> eventPublisherProvider, Provider<CurrentUserDataManager> currentUserDataManagerProvider, Provider<CurrentGroupDataManager> currentGroupDataManagerProvider) {  
    return new LocationStatePublisherServiceImpl_Factory(locationStatePublisherServiceImplMembersInjector, eventPublisherProvider, currentUserDataManagerProvider, currentGroupDataManagerProvider);
  }
}
