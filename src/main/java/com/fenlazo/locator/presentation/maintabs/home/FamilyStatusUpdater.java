/*
 * Keeps a list of family-member view models current by joining several reactive streams for the
 * current group, and tells a listener when the list should be redrawn. setFamilyMembers splits the
 * given models into those with a user, which the streams update, and the rest, which are only
 * passed along. start builds, for each current group, streams that each turn an event into an
 * UpdateStatus; a final handler drops NO_UPDATE and otherwise hands every model to the listener
 * with an immediate-redraw flag. All subscriptions live in one CompositeDisposable, which
 * configure, setFamilyMembers and start replace, so setFamilyMembers must come before start.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import android.location.Address;
import android.location.Location;
import android.support.v4.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.DataChangedListenerService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.location.impl.HeartbeatState;
import com.fenlazo.locator.bizlogic.place.PlaceMatcherService;
import com.fenlazo.locator.data.converter.LocationEventConverter;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.locator.rx2.Transformers;
import com.fenlazo.ring.gateway.model.GeofenceDirection;
import com.fenlazo.util.debug.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.s;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FamilyStatusUpdater {
    /**
     * Set by configure and may be null; it is only called from the final handler in start.
     */
    OnUsersUpdatedListener listener;
    /**
     * Models with a non-null user; the streams in start iterate this list and findMemberForEvent
     * searches it.
     */
    List<FamilyMemberViewModel> members = new ArrayList<>();
    /**
     * Entries that are null or have no user, including null entries themselves; they are reported
     * to the listener but no stream touches them.
     */
    List<FamilyMemberViewModel> membersWithoutUser = new ArrayList<>();

    /**
     * Defaults until configure replaces them; start reads both when it builds its streams, as the
     * sampling periods in seconds for the location and address streams.
     */
    int locationTimeoutSeconds = 5;
    int addressTimeoutSeconds = 60;

    CurrentGroupAndUserService currentGroupAndUserService;
    private LocalDeviceLocationService localDeviceLocationService;
    LocalDeviceLocationStateService localDeviceLocationStateService;
    private LocationSubscriberService locationSubscriberService;
    LocationStateSubscriberService locationStateSubscriberService;

    LocateAbilityService locateAbilityService;
    PlaceMatcherService placeMatcherService;
    GeocodeUtil geocodeUtil;
    DataChangedListenerService dataChangedListenerService;
    LocationStreamController locationStreamController;

    /**
     * Null until the first resetDisposables; every access goes through a synchronized method.
     */
    private CompositeDisposable disposables;

    /**
     * Only stores the services; nothing is subscribed until start is called.
     */
    @Inject
    public FamilyStatusUpdater(CurrentGroupAndUserService currentGroupAndUserService,
                               LocalDeviceLocationService localDeviceLocationService,
                               LocalDeviceLocationStateService localDeviceLocationStateService,
                               LocationSubscriberService locationSubscriberService,
                               LocationStateSubscriberService locationStateSubscriberService,
                               LocateAbilityService locateAbilityService,
                               PlaceMatcherService placeMatcherService,
                               GeocodeUtil geocodeUtil,
                               DataChangedListenerService dataChangedListenerService,
                               LocationStreamController locationStreamController) {
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.localDeviceLocationService = localDeviceLocationService;
        this.localDeviceLocationStateService = localDeviceLocationStateService;
        this.locationSubscriberService = locationSubscriberService;
        this.locationStateSubscriberService = locationStateSubscriberService;
        this.placeMatcherService = placeMatcherService;
        this.locateAbilityService = locateAbilityService;
        this.geocodeUtil = geocodeUtil;
        this.dataChangedListenerService = dataChangedListenerService;
        this.locationStreamController = locationStreamController;
    }

    public final void configure(OnUsersUpdatedListener listener, int locationTimeoutSeconds, int addressTimeoutSeconds) {
        this.listener = listener;

        this.locationTimeoutSeconds = locationTimeoutSeconds;
        this.addressTimeoutSeconds = addressTimeoutSeconds;

        // Resets the container, so running streams built with the old timeouts are dropped and the
        // new values apply only after start is called again.
        resetDisposables();
    }

    public void setFamilyMembers(List<FamilyMemberViewModel> users) {
        // Resets the container before the lists change, so streams from a previous start stop
        // running; start must be called again afterwards.
        resetDisposables();
        members.clear();
        membersWithoutUser.clear();
        // Example: [a with user, b without user, null] gives members [a] and membersWithoutUser
        // [b, null].
        for(FamilyMemberViewModel member: users){
            if (member != null && member.getUser() != null) {
                members.add(member);
            } else {
                this.membersWithoutUser.add(member);
            }
        }
    }

    public int getFamilyMemberCount() {
        // Counts models with and without users, the same set the listener receives.
        return members.size() + membersWithoutUser.size();
    }

    public final void start() {
        // replaceDisposables begins with a fresh container, so calling start twice keeps only the
        // latest subscription.
        replaceDisposables(currentGroupAndUserService.getCurrentGroup()
                .c(group -> {
                    // After ten seconds, stop any pending location loading
                    s<UpdateStatus> check = s.bf(true)
                            .f(Rx2Schedulers.computationScheduler())
                            .e(10, TimeUnit.SECONDS)
                            .l(ignored -> {
                                // The status is UPDATE_IMMEDIATE if at least one member was still
                                // loading, so the listener redraws at once; locationLoadingSince
                                // is cleared for every member either way.
                                UpdateStatus status = UpdateStatus.NO_UPDATE;
                                for (FamilyMemberViewModel member : members) {
                                    if(member.isLocationLoading()) {
                                        status = UpdateStatus.UPDATE_IMMEDIATE;
                                    }
                                    member.locationLoadingSince = null;
                                }
                                return status;
                            });
                    // Items from the one-minute source become LAZY_UPDATE through lazyUpdate.
                    check = check.c(s.b(1, TimeUnit.MINUTES).l(ignored -> lazyUpdate()));
                    // Location events are grouped by the member whose user id matches, using
                    // findMemberForEvent.
                    check = check.c(
                            locationUpdates(group)
                                    .k(findMemberForEvent())
                                    .a(grouped -> {
                                        // Events for a user id not in members map to NO_UPDATE,
                                        // which the final handler ignores.
                                        if (!grouped.key.isPresent()) {
                                            return grouped
                                                    .al(0L)
                                                    .l(ignored -> noUpdateForLocation());
                                        }
                                        FamilyMemberViewModel model = grouped.key.get();

                                        return grouped
                                                .a(Transformers.sampleEvery(locationTimeoutSeconds, TimeUnit.SECONDS))
                                                .b(event -> {
                                                    // A new sentinel per event; geofenceDirection
                                                    // compares against it by identity, so a real matched
                                                    // place never equals it.
                                                    Place defaultPlace = new Place();
                                                    return placeMatcherService.matchPlace(event)
                                                            .bc(defaultPlace)
                                                            .f((io.reactivex.c.g<Place, Pair<GeofenceDirection, Place>>) place -> geofenceDirection(model, defaultPlace, place))
                                                            .a(FamilyStatusUpdater::isValidPair)
                                                            .MN();
                                                }, (event, geofence) -> {
                                                    // The event is applied together with the geofence
                                                    // pair that survived isValidPair.
                                                    return updateFromGeofence(model, event, geofence);
                                                });
                                    }, Integer.MAX_VALUE)
                                    .i(ignored -> {
                                    })
                                    .bi(UpdateStatus.NO_UPDATE));

                    // Five cache entries per group member; for a group of 4 members the cache size
                    // is 20.
                    geocodeUtil.setCacheSize(group.getMembers().size() * 5);

                    // Second, separate use of locationUpdates, this time for reverse geocoding at
                    // the addressTimeoutSeconds period.
                    check = check.c(locationUpdates(group)
                            .k(findMemberForEvent())
                            .a(grouped -> {
                                if (!grouped.key.isPresent()) {
                                    return grouped
                                            .al(0L)
                                            .l(ignored -> noUpdateForAddress());
                                }
                                FamilyMemberViewModel model = grouped.key.get();
                                return grouped
                                        .a(Transformers.sampleEvery(addressTimeoutSeconds, TimeUnit.SECONDS))
                                        .b(event -> {
                                            // Only the event's coordinates go to the geocoder; the
                                            // event itself is kept for updateFromAddress.
                                            LatLng latLng = new LatLng(event.getLatitude(),
                                                    event.getLongitude());
                                            return geocodeUtil.getAddressFromLatLng(latLng);
                                        }, (event, address) -> {
                                            return updateFromAddress(model, event, address);
                                        });
                            }, Integer.MAX_VALUE)
                            .i(ignored -> {
                            })
                            .bi(UpdateStatus.NO_UPDATE));

                    check = check.c(
                            s.c(members)
                                    .f(Rx2Schedulers.computationScheduler())
                                    .b(member -> {
                                        // Each member's locate ability decides whether the app
                                        // counts as installed for that member.
                                        return locateAbilityService.hasLocateAbility(member.getUser())
                                                .MN();
                                    }, (member, canLocate) -> {
                                        member.setAppInstalled(canLocate);

                                        // Loading only starts for members that can be located and
                                        // have no location event yet.
                                        if (canLocate && member.getLocationEvent() == null) {
                                            // 10 seconds is 10000 ms.
                                            long threshold = TimeUnit.SECONDS.toMillis(10);
                                            long timeLeft =
                                                    locationStreamController.getPublishDurationMillis();

                                            // -1 is ruled out explicitly; otherwise a remaining
                                            // publish time of 4000 ms starts loading, while 15000
                                            // ms does not.
                                            if (timeLeft != -1 && timeLeft < threshold) {
                                                member.startLocationLoading();
                                            }
                                        }

                                        // Returns LAZY_UPDATE whatever canLocate was.
                                        return UpdateStatus.LAZY_UPDATE;
                                    })
                                    .i(ignored -> {
                                    })
                                    .bi(UpdateStatus.NO_UPDATE)
                    );

                    check = check.c(
                            s.c(members)
                                    .b(member -> {
                                                // Each member's heartbeat state is stored by
                                                // updateHeartbeat.
                                                return locateAbilityService.getHeartbeatState(member.getUser()).MN();
                                            },
                                            FamilyStatusUpdater::updateHeartbeat
                                    )
                                    .i(ignored -> {
                                    })
                                    .bi(UpdateStatus.NO_UPDATE)
                    );
                    check = check.c(
                            s.c(members)
                                    .f(Rx2Schedulers.computationScheduler())
                                    .b(member -> {
                                        // checkLocateAbility takes no member, so every member
                                        // receives the same value from updateNetworkLocate.
                                        return locateAbilityService.checkLocateAbility().MN();
                                    }, FamilyStatusUpdater::updateNetworkLocate)
                                    .i(ignored -> {
                                    })
                                    .bi(UpdateStatus.NO_UPDATE)
                    );

                    check = check.c(
                            s.c(members).f(Rx2Schedulers.computationScheduler())
                                    .b(member -> {
                                        // The current user gets the local device's location-state
                                        // stream; any other member gets the group subscription
                                        // stream for their user id.
                                        Group group1 = member.getGroup();
                                        User user = member.getUser();
                                        return currentGroupAndUserService.getCurrentUser().c(currentUser -> {
                                            // Ids are compared with equals, not by reference.
                                            if (currentUser.getId().equals(user.getId())) {
                                                return localDeviceLocationStateService.getCurrentLocationStateStream();
                                            }
                                            return locationStateSubscriberService.getGroupLocationStateStream(group1, user.getId());
                                        });

                                    }, FamilyStatusUpdater::updateLocationDisabled)
                                    .i(ignored -> {
                                    })
                                    .bi(UpdateStatus.NO_UPDATE)

                    );


                    check = check.c(
                            dataChangedListenerService.subscribeToDataChanges(group).l(ignored -> immediateUpdate())
                    );


                    // Every source above has been joined into check, which supplies the statuses
                    // for this group.
                    return check;
                })
                .k(ignored -> {
                })
                .f(() -> {
                })
                .i((io.reactivex.c.f<Throwable>) ignored -> logStopped())
                .h(it -> {
                    // NO_UPDATE items are dropped here without calling the listener.
                    if (it != UpdateStatus.NO_UPDATE) {
                        boolean immediateUpdate = (it == UpdateStatus.UPDATE_IMMEDIATE);

                        // A fresh list each time, members first then membersWithoutUser, so the
                        // listener gets its own list, not either field.
                        List<FamilyMemberViewModel> models = new ArrayList<>();
                        models.addAll(members);
                        models.addAll(membersWithoutUser);

                        if (listener != null) {
                            listener.onUsersUpdated(models, immediateUpdate);
                        }
                    }
                }));
    }

    /**
     * Used as the Throwable handler in start and only writes a debug log line.
     */
    static final void logStopped() throws Exception {
        Log.d("FamilyStatusUpdater no longer running!");
    }

    public final void onDataChanged() {
        // start would reset the container itself through replaceDisposables, so this first reset
        // is repeated.
        resetDisposables();
        start();
    }

    static final UpdateStatus lazyUpdate() throws Exception {
        return UpdateStatus.LAZY_UPDATE;
    }

    static final UpdateStatus noUpdateForLocation() throws Exception {
        return UpdateStatus.NO_UPDATE;
    }

    /**
     * Stores the event and a synthetic geofence event built from the pair; the status is immediate
     * only while the member is still loading.
     */
    static final UpdateStatus updateFromGeofence(FamilyMemberViewModel model, LocationEvent event, Pair<GeofenceDirection, Place> geofence) throws Exception {
        model.updateLocationEvent(event);
        model.mockGeofenceEvent(event, geofence.second, geofence.first);

        return model.isLocationLoading() ? UpdateStatus.UPDATE_IMMEDIATE : UpdateStatus.LAZY_UPDATE;
    }

    static final UpdateStatus noUpdateForAddress() throws Exception {
        return UpdateStatus.NO_UPDATE;
    }

    /**
     * Only addresses with a locality and at least one address line are used;
     * getMaxAddressLineIndex is -1 when there are none.
     */
    static final UpdateStatus updateFromAddress(FamilyMemberViewModel model, LocationEvent event, Address address) throws Exception {
        if (address.getLocality() != null && address.getMaxAddressLineIndex() >= 0) {
            // An accepted address replaces the stored one only if none is stored yet or the event
            // is newer.
            if (model.address == null || model.isNewerLocationEvent(event)) {
                model.address = address;
                model.updateLocationEvent(event);
            }
        }

        // The status is returned even when the address was rejected.
        return model.isLocationLoading() ? UpdateStatus.UPDATE_IMMEDIATE : UpdateStatus.LAZY_UPDATE;
    }

    static final UpdateStatus updateNetworkLocate(FamilyMemberViewModel model, Boolean canNetworkLocate) throws Exception {
        model.setNetworkLocateEnabled(canNetworkLocate);
        // A member who can network-locate triggers an immediate redraw; otherwise the redraw is
        // lazy.
        return canNetworkLocate ? UpdateStatus.UPDATE_IMMEDIATE : UpdateStatus.LAZY_UPDATE;
    }

    static final UpdateStatus updateLocationDisabled(FamilyMemberViewModel model, LocationStateEvent locationState) throws Exception {
        // Disabled if any of the three flags is false; for example, service on and app authorized
        // but not sharing gives isDisabled true.
        boolean isDisabled = !(locationState.getIsLocationServiceEnabled()
                && locationState.getIsAppAuthorized()
                && locationState.getIsUserSharingLocation() );
        model.setLocationDisabled(isDisabled);

        // Every location-state change asks for an immediate redraw.
        return UpdateStatus.UPDATE_IMMEDIATE;
    }

    static final UpdateStatus immediateUpdate() throws Exception {
        return UpdateStatus.UPDATE_IMMEDIATE;
    }

    static final UpdateStatus updateHeartbeat(FamilyMemberViewModel model, HeartbeatState heartbeat) throws Exception {
        // Heartbeat changes only ask for a lazy redraw.
        model.setHeartbeatState(heartbeat);
        return UpdateStatus.LAZY_UPDATE;
    }

    final s<LocationEvent> locationUpdates(Group group) {
        // Each local device location becomes a LocationEvent tagged with the current group and
        // user, and the group's subscribed location stream is attached through c.
        return localDeviceLocationService.getCurrentLocationStream().a(location -> {
            return currentGroupAndUserService.getCurrentUser().f(user -> {
                return toLocationEvent(group, location, user);
            }).MN();
        }, Integer.MAX_VALUE).c(locationSubscriberService.getLocationStream(group));
    }

    static final LocationEvent toLocationEvent(Group group, Location location, User user) throws Exception {
        // Builds the event with LocationEventConverter from the group, user and location.
        return LocationEventConverter.createFromLocation(group, user, location);
    }

    private s<LocationStateEvent> getLocationStateOfSelf() {
        return localDeviceLocationStateService.getCurrentLocationStateStream();
    }

    static final Pair<GeofenceDirection, Place> geofenceDirection(FamilyMemberViewModel model, Place defaultPlace,
                                                                  Place place) throws Exception {
        // Cases: no last event and a matched place gives ENTER with that place; last event ENTER
        // and no match gives EXIT with the last event's place; anything else gives (null, null),
        // which isValidPair rejects.
        GeofenceEvent lastEvent = model.getGeofenceEvent();

        // If there is no last geofence event and the event matched a place, then we should have arrived.
        if (lastEvent == null && place != defaultPlace) {
            return Pair.create(GeofenceDirection.ENTER, place);
        } else if (lastEvent != null && lastEvent.getDirection().equals(GeofenceDirection.ENTER.toString())) {
            if (place == defaultPlace) {
                return Pair.create(GeofenceDirection.EXIT, lastEvent.getPlace());
            }
        }

        return Pair.create(null, null);
    }

    static final boolean isValidPair(Pair<GeofenceDirection, Place> event) throws Exception {
        // Filters out the (null, null) pair that geofenceDirection returns when the direction has
        // not changed.
        return event.first != null && event.second != null;
    }

    final Function<LocationEvent, Optional<FamilyMemberViewModel>> findMemberForEvent() {
        // Linear search by user id with the first match winning; getUser() is never null here
        // because setFamilyMembers keeps only models with a user in members.
        return event -> {
            for (FamilyMemberViewModel model : this.members) {
                if (model.getUser().getId().equals(event.getUserId())) {
                    return Optional.of(model);
                }
            }

            return Optional.empty();
        };
    }

    public final synchronized void resetDisposables() {
        // Any existing container is passed to xm and then replaced by a new empty one, never
        // reused.
        if(disposables != null){
            disposables.xm();
        }
        disposables = new CompositeDisposable();
    }

    private synchronized void addDisposables(Disposable... newDisposables) {
        // Needs a non-null container; its only caller, replaceDisposables, calls resetDisposables
        // first to ensure one.
        disposables.addAll(newDisposables);
    }

    private synchronized void replaceDisposables(Disposable... newDisposables) {
        resetDisposables();
        addDisposables(newDisposables);
    }

    /**
     * Drives the final handler in start: NO_UPDATE skips the listener, LAZY_UPDATE calls it with
     * immediateUpdate false, UPDATE_IMMEDIATE with true.
     */
    enum UpdateStatus {
        NO_UPDATE,
        LAZY_UPDATE,
        UPDATE_IMMEDIATE
    }

    /**
     * Receives members and membersWithoutUser in one list, plus whether to redraw at once.
     */
    public interface OnUsersUpdatedListener {
        void onUsersUpdated(List<FamilyMemberViewModel> users, boolean immediateUpdate);
    }
}
