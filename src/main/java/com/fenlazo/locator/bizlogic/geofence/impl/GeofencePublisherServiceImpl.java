/*
 * Publishes this device's geofence transitions and keeps its registered geofences matched to the
 * current group's places. publishGeofenceEvent turns a platform transition into GeofenceEvents for
 * the current user and sends each reliably to the given group. resetGeofences reads the current
 * group's places and replaces the device's geofences with them. Each geofence is registered under
 * its place id, which is what GeofenceEventConverter relies on to map a transition back to its
 * place.
 */
package com.fenlazo.locator.bizlogic.geofence.impl;

import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.android_location.geofence.CircularGeofence;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.bizlogic.geofence.impl.service.GeofenceTransitionService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;

import io.reactivex.b_2;
import io.reactivex.s;

import java.util.List;

import javax.inject.Inject;

/**
 * Watches the places of the current group with geofences and publishes the transitions reliably,
 * so they reach the parents even when they are not subscribed.
 */
public class GeofencePublisherServiceImpl implements GeofencePublisherService {

    private final CurrentGroupDataManager currentGroupDataManager;
    private final CurrentUserDataManager currentUserDataManager;
    private final AdminService adminService;
    private final PlaceService placeService;
    private final EventPublisher eventPublisher;
    private final GeofenceEventConverter geofenceEventConverter;

    @Inject
    public GeofencePublisherServiceImpl(CurrentGroupDataManager currentGroupDataManager,
                                        CurrentUserDataManager currentUserDataManager,
                                        AdminService adminService,
                                        PlaceService placeService,
                                        EventPublisher eventPublisher,
                                        GeofenceEventConverter geofenceEventConverter) {
        this.currentGroupDataManager = currentGroupDataManager;
        this.currentUserDataManager = currentUserDataManager;
        this.adminService = adminService;
        this.placeService = placeService;
        this.eventPublisher = eventPublisher;
        this.geofenceEventConverter = geofenceEventConverter;
    }

    @Override
    public final s<Boolean> publishGeofenceEvent(Group group, GeofencingEvent geofencingEvent) {
        // The user is read from CurrentUserDataManager, not passed in, so events always carry the
        // current user while the group comes from the caller.
        return currentUserDataManager.getCurrentUser()
                .MN()
                .a(user -> geofenceEventConverter.convert(geofencingEvent, group, user), Integer.MAX_VALUE)
                .a(geofenceEvent -> eventPublisher.publishReliably(group, geofenceEvent), Integer.MAX_VALUE);
    }

    @Override
    public final b_2 resetGeofences() {
        // The owner check comes first, so the owner's device neither loads the group nor clears
        // any geofences it already has.
        return adminService.isCurrentUserOwner()
                .e(isOwner -> isOwner
                        ? b_2.MJ()
                        : currentGroupDataManager.getCurrentGroup()
                                .e(group -> placeService.getPlaces(group)
                                        .e(places -> b_2.a(() -> registerGeofences(places)))));
    }

    /**
     * The clear request goes first; the service handles the requests in the order they are sent.
     */
    static void registerGeofences(List<Place> places) {
        // Clearing before adding means places removed from the group lose their geofence; with an
        // empty list the device ends up with none.
        GeofenceTransitionService.clearGeofences();
        for (Place place : places) {
            // The place id becomes the geofence id that GeofenceEventConverter later passes to
            // getPlaceById.
            LatLng position = new LatLng(place.getLatitude(), place.getLongitude());
            GeofenceTransitionService.addGeofence(
                    new CircularGeofence(place.getId(), position, place.getRadiusMeters().floatValue()));
        }
    }
}
