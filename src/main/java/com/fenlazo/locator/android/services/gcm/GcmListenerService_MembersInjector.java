/*
 * Fills the eight service fields of a GcmListenerService from javax.inject Providers, as a Dagger
 * MembersInjector. The constructor, also reached through create, keeps one Provider per field.
 * injectMembers later calls get on each Provider and writes the result straight into the matching
 * field of the given instance, so those fields must be visible from this package. Because get is
 * called anew on every injectMembers call, whether two services share an object depends on how
 * each Provider is scoped, not on this class.
 */
package com.fenlazo.locator.android.services.gcm;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.bizlogic.geofence.GeofenceSubscriberService;
import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.bizlogic.place.PlaceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmListenerService_MembersInjector implements MembersInjector<GcmListenerService> {
  /**
   * Each Provider is kept for the injector's whole life and asked again on every injectMembers
   * call; this class caches none of the values it returns.
   */
  private final Provider<LoginStateService> loginStateServiceProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<GroupService> groupServiceProvider;

  private final Provider<PlaceService> placeServiceProvider;

  private final Provider<LocationPublisherService> locationPublisherServiceProvider;

  private final Provider<GeofencePublisherService> geofencePublisherServiceProvider;

  private final Provider<GeofenceSubscriberService> geofenceSubscriberServiceProvider;

  private final Provider<OverviewService> overviewServiceProvider;

  @Override
  public final void injectMembers(GcmListenerService instance) {
    // A null instance is rejected before any Provider is queried, so no service is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one at a time in this order; if a Provider's get throws part way, the fields
    // already assigned keep their new values and the later ones keep whatever they held before.
    instance.loginStateService = loginStateServiceProvider.get();
    instance.currentGroupAndUserService = currentGroupAndUserServiceProvider.get();
    instance.groupService = groupServiceProvider.get();
    instance.placeService = placeServiceProvider.get();
    instance.locationPublisherService = locationPublisherServiceProvider.get();
    instance.geofencePublisherService = geofencePublisherServiceProvider.get();
    instance.geofenceSubscriberService = geofenceSubscriberServiceProvider.get();
    instance.overviewService = overviewServiceProvider.get();
  }

  public GcmListenerService_MembersInjector(
      Provider<LoginStateService> loginStateServiceProvider, 
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, 
      Provider<GroupService> groupServiceProvider, 
      Provider<PlaceService> placeServiceProvider, 
      Provider<LocationPublisherService> locationPublisherServiceProvider, 
      Provider<GeofencePublisherService> geofencePublisherServiceProvider, 
      Provider<GeofenceSubscriberService> geofenceSubscriberServiceProvider, 
      Provider<OverviewService> overviewServiceProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null Provider is
    // stored and the failure shows up later as a NullPointerException inside injectMembers.
    assert loginStateServiceProvider != null;
    this.loginStateServiceProvider = loginStateServiceProvider;  
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;  
    assert groupServiceProvider != null;
    this.groupServiceProvider = groupServiceProvider;  
    assert placeServiceProvider != null;
    this.placeServiceProvider = placeServiceProvider;  
    assert locationPublisherServiceProvider != null;
    this.locationPublisherServiceProvider = locationPublisherServiceProvider;  
    assert geofencePublisherServiceProvider != null;
    this.geofencePublisherServiceProvider = geofencePublisherServiceProvider;  
    assert geofenceSubscriberServiceProvider != null;
    this.geofenceSubscriberServiceProvider = geofenceSubscriberServiceProvider;  
    assert overviewServiceProvider != null;
    this.overviewServiceProvider = overviewServiceProvider;
  }

  /**
   * Static factory that passes the eight Providers to the constructor unchanged and returns the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<GcmListenerService> create(
      Provider<LoginStateService> loginStateServiceProvider, 
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, 
      Provider<GroupService> groupServiceProvider, 
      Provider<PlaceService> placeServiceProvider, 
      Provider<LocationPublisherService> locationPublisherServiceProvider, 
      Provider<GeofencePublisherService> geofencePublisherServiceProvider, 
      Provider<GeofenceSubscriberService> geofenceSubscriberServiceProvider, 
      Provider<OverviewService> overviewServiceProvider) {
    return new GcmListenerService_MembersInjector(loginStateServiceProvider, currentGroupAndUserServiceProvider, groupServiceProvider, placeServiceProvider, locationPublisherServiceProvider, geofencePublisherServiceProvider, geofenceSubscriberServiceProvider, overviewServiceProvider);
  }
}
