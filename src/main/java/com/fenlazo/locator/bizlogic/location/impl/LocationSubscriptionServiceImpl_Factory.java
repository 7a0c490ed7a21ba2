/*
 * Builds LocationSubscriptionServiceImpl instances for Dagger. The three providers are stored at
 * construction, and each get() call pulls one value from every provider and passes them to the
 * constructor. Whether those values are shared or new per call depends on the providers passed in,
 * not on this factory.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.location.LastKnownLocationService;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSubscriptionServiceImpl_Factory implements Factory<LocationSubscriptionServiceImpl> {
  private final Provider<LastKnownLocationService> lastKnownLocationServiceProvider;

  private final Provider<CurrentUserDataManager> currentUserDataManagerProvider;

  private final Provider<EventSubscriber> eventSubscriberProvider;

  public LocationSubscriptionServiceImpl_Factory(
      Provider<LastKnownLocationService> lastKnownLocationServiceProvider, 
      Provider<CurrentUserDataManager> currentUserDataManagerProvider, 
      Provider<EventSubscriber> eventSubscriberProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException on the first get().
    assert lastKnownLocationServiceProvider != null;
    this.lastKnownLocationServiceProvider = lastKnownLocationServiceProvider;
    assert currentUserDataManagerProvider != null;
    this.currentUserDataManagerProvider = currentUserDataManagerProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
  }

  @Override
  public LocationSubscriptionServiceImpl get() {
    // The argument order must match the constructor's parameters: last-known location service,
    // current user data manager, then event subscriber.
    return new LocationSubscriptionServiceImpl(lastKnownLocationServiceProvider.get(), currentUserDataManagerProvider.get(), eventSubscriberProvider.get());
  }

  /**
   * Static shorthand for the constructor that returns the Factory interface type.
   */
  public static Factory<LocationSubscriptionServiceImpl> create(Provider<LastKnownLocationService> lastKnownLocationServiceProvider, Provider<CurrentUserDataManager> currentUserDataManagerProvider, Provider<EventSubscriber> eventSubscriberProvider) {    return new LocationSubscriptionServiceImpl_Factory(lastKnownLocationServiceProvider, currentUserDataManagerProvider, eventSubscriberProvider);
  }
}
