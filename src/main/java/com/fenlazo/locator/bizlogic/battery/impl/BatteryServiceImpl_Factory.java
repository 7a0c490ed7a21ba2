/*
 * Builds BatteryServiceImpl for dependency injection, holding providers for the current
 * group-and-user service, the event subscriber and the event publisher, and resolving all three on
 * each get call.
 */
package com.fenlazo.locator.bizlogic.battery.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryServiceImpl_Factory implements Factory<BatteryServiceImpl> {
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<EventSubscriber> eventSubscriberProvider;

  private final Provider<EventPublisher> eventPublisherProvider;

  public BatteryServiceImpl_Factory(Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<EventSubscriber> eventSubscriberProvider, Provider<EventPublisher> eventPublisherProvider) {  
    // Assertions run only when enabled; otherwise a null provider is kept and fails at the first
    // get.
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert eventPublisherProvider != null;
    this.eventPublisherProvider = eventPublisherProvider;
  }

  @Override
  public final BatteryServiceImpl get() {  
    // Each call yields a new BatteryServiceImpl with its own empty map of last known battery
    // states, so states cached by one instance are not seen by another.
    return new BatteryServiceImpl(currentGroupAndUserServiceProvider.get(), eventSubscriberProvider.get(), eventPublisherProvider.get());
  }

  public static Factory<BatteryServiceImpl> create(Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<EventSubscriber> eventSubscriberProvider, Provider<EventPublisher> eventPublisherProvider) {  
    return new BatteryServiceImpl_Factory(currentGroupAndUserServiceProvider, eventSubscriberProvider, eventPublisherProvider);
  }
}
