/*
 * Builds PlaceServiceImpl for Dagger injection by holding one Provider per constructor argument.
 * On each get it asks every provider for a value and passes the values, in constructor order, to a
 * new PlaceServiceImpl. The static create method only wraps the constructor.
 */
package com.fenlazo.locator.bizlogic.place.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.data.manager.PlacesDataManager;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceServiceImpl_Factory implements Factory<PlaceServiceImpl> {
  private final Provider<PlacesDataManager> placesDataManagerProvider;

  private final Provider<EventPublisher> eventPublisherProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  public PlaceServiceImpl_Factory(
      Provider<PlacesDataManager> placesDataManagerProvider,
      Provider<EventPublisher> eventPublisherProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null provider is
    // stored and the failure appears later, when get calls it.
    assert placesDataManagerProvider != null;
    this.placesDataManagerProvider = placesDataManagerProvider;
    assert eventPublisherProvider != null;
    this.eventPublisherProvider = eventPublisherProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
  }

  @Override
  public PlaceServiceImpl get() {
    // Each call yields a separate service with its own cacheClearedSubject, so listeners on one
    // instance hear nothing from persists made through another.
    return new PlaceServiceImpl(
        placesDataManagerProvider.get(),
        eventPublisherProvider.get(),
        currentGroupAndUserServiceProvider.get());
  }

  public static Factory<PlaceServiceImpl> create(
      Provider<PlacesDataManager> placesDataManagerProvider,
      Provider<EventPublisher> eventPublisherProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider) {
    return new PlaceServiceImpl_Factory(
        placesDataManagerProvider, eventPublisherProvider, currentGroupAndUserServiceProvider);
  }
}
