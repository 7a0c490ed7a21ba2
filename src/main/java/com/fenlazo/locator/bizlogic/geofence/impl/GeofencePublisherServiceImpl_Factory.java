/*
 * Holds one provider per constructor parameter of GeofencePublisherServiceImpl and resolves all
 * six at each get(). Every call therefore depends on what each provider returns at that moment, a
 * fresh GeofenceEventConverter included when that provider is GeofenceEventConverter_Factory.
 */
package com.fenlazo.locator.bizlogic.geofence.impl;

import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GeofencePublisherServiceImpl; each get() builds a new instance from the providers.
 */
public final class GeofencePublisherServiceImpl_Factory implements Factory<GeofencePublisherServiceImpl> {
  /**
   * Providers, not instances, are stored, so nothing is created until get() is called.
   */
  private final Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;
  private final Provider<CurrentUserDataManager> currentUserDataManagerProvider;
  private final Provider<AdminService> adminServiceProvider;
  private final Provider<PlaceService> placeServiceProvider;
  private final Provider<EventPublisher> eventPublisherProvider;
  private final Provider<GeofenceEventConverter> geofenceEventConverterProvider;

  public GeofencePublisherServiceImpl_Factory(Provider<CurrentGroupDataManager> currentGroupDataManagerProvider, Provider<CurrentUserDataManager> currentUserDataManagerProvider, Provider<AdminService> adminServiceProvider, Provider<PlaceService> placeServiceProvider, Provider<EventPublisher> eventPublisherProvider, Provider<GeofenceEventConverter> geofenceEventConverterProvider) {
    // These asserts run only with Java assertions enabled; without them a null provider is found
    // only when get() dereferences it.
    assert currentGroupDataManagerProvider != null;
    this.currentGroupDataManagerProvider = currentGroupDataManagerProvider;
    assert currentUserDataManagerProvider != null;
    this.currentUserDataManagerProvider = currentUserDataManagerProvider;
    assert adminServiceProvider != null;
    this.adminServiceProvider = adminServiceProvider;
    assert placeServiceProvider != null;
    this.placeServiceProvider = placeServiceProvider;
    assert eventPublisherProvider != null;
    this.eventPublisherProvider = eventPublisherProvider;
    assert geofenceEventConverterProvider != null;
    this.geofenceEventConverterProvider = geofenceEventConverterProvider;
  }

  @Override
  public GeofencePublisherServiceImpl get() {
    // Arguments follow the constructor's parameter order: group manager, user manager, admin,
    // places, publisher, converter.
    return new GeofencePublisherServiceImpl(currentGroupDataManagerProvider.get(), currentUserDataManagerProvider.get(), adminServiceProvider.get(), placeServiceProvider.get(), eventPublisherProvider.get(), geofenceEventConverterProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order and returning the
   * Factory interface.
   */
  public static Factory<GeofencePublisherServiceImpl> create(Provider<CurrentGroupDataManager> currentGroupDataManagerProvider, Provider<CurrentUserDataManager> currentUserDataManagerProvider, Provider<AdminService> adminServiceProvider, Provider<PlaceService> placeServiceProvider, Provider<EventPublisher> eventPublisherProvider, Provider<GeofenceEventConverter> geofenceEventConverterProvider) {
    return new GeofencePublisherServiceImpl_Factory(currentGroupDataManagerProvider, currentUserDataManagerProvider, adminServiceProvider, placeServiceProvider, eventPublisherProvider, geofenceEventConverterProvider);
  }
}
