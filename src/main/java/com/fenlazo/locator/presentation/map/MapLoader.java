/*
 * Turns the current group's places and member locations into map request events on the default
 * EventBus, and rebuilds everything when the user filter, family members or places change. Each
 * rebuild runs stop and then start: start registers the loader, waits for the current group and
 * posts ClearMap. It then keeps one subscription that posts ShowPlaces for the group's places and
 * one that posts ShowUser for this device's location and for the group's location events, filtered
 * by filterUsers. All Disposables live in one CompositeDisposable that stop disposes and swaps
 * out, and every posted event carries the startTime of the start call that produced it.
 */
package com.fenlazo.locator.presentation.map;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.events.FamilyMembersUpdatedEvent;
import com.fenlazo.locator.events.PlacesUpdatedEvent;
import com.fenlazo.locator.events.map.MapRequestEvents;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MapLoader {
    /**
     * Swapped for a new instance on each clear and on each start; apart from the assignment in
     * start, it is read and replaced only inside the synchronized helpers.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * An empty set means no filtering, so every user's location passes; otherwise only users in
     * the set are posted. Duplicates collapse by User equality.
     */
    final Set<User> filterUsers = new HashSet<>();
    final LocationSubscriberService locationSubscriber;
    final LocalDeviceLocationService localLocationService;
    final CurrentGroupAndUserService currentGroupAndUser;
    final UserFinderService userFinder;
    final PlaceService placeService;
    long startTime;

    @Inject
    public MapLoader(LocationSubscriberService locationSubscriberService,
                     LocalDeviceLocationService localLocationService,
                     CurrentGroupAndUserService currentGroupAndUserService,
                     UserFinderService userFinderService,
                     PlaceService placeService) {
        this.locationSubscriber = locationSubscriberService;
        this.localLocationService = localLocationService;
        this.currentGroupAndUser = currentGroupAndUserService;
        this.userFinder = userFinderService;
        this.placeService = placeService;
    }

    /**
     * Both handlers run only while the loader is registered, which happens in start, so the first
     * load has to come from setUserFilter.
     */
    public void onEventMainThread(FamilyMembersUpdatedEvent event) {
        reset();
    }

    public void onEventMainThread(PlacesUpdatedEvent Event) {
        reset();
    }

    private void start() {
        disposables = new CompositeDisposable();
        // Registering here and unregistering in stop keeps one registration per start, because
        // reset always stops before it starts.
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();
        // Added, not replacing: the group may arrive (and its streams be kept) before this line
        // runs, and a replace here would dispose them.
        addSubscriptions(currentGroupAndUser.getCurrentGroup().d(Rx2Schedulers.computationScheduler()).h(new Consumer<Group>() {
            @Override
            public void accept(final Group group) {
                // Clear the map
                EventBus.getDefault().post(new MapRequestEvents.ClearMap(startTime, false));

                replaceSubscriptions(
                        // Draw the places
                        placeService.getPlaces(group).h(new Consumer<List>() {
                            @Override
                            public void accept(List places) {
                                EventBus.getDefault().post(new MapRequestEvents.ShowPlaces(startTime, places));
                            }
                        }),
                        // Draw the user locations
                        localLocationService.getCurrentLocationStream()
                                .f(Rx2Schedulers.computationScheduler())
                                .b(location -> currentGroupAndUser.getCurrentUser().MN(),
                                        new BiFunction<Location, User, ShowUserLocationInfo>() {
                                    @Override
                                    public ShowUserLocationInfo apply(Location location, User user) throws Exception {
                                        return fromLocation(group, location, user);
                                    }
                                })
                                .c(locationSubscriber
                                                .getLocationStream(group)
                                                .f(Rx2Schedulers.computationScheduler())
                                                .b(event -> userFinder.findUsersInGroup(group, event.getUserId()).MN(),
                                                        new BiFunction<LocationEvent, User, ShowUserLocationInfo>() {
                                                    @Override
                                                    public ShowUserLocationInfo apply(LocationEvent event, User user) throws Exception {
                                                        return fromLocationEvent(group, event, user);
                                                    }
                                                })
                                )
                                .b(new Predicate<ShowUserLocationInfo>() {
                                    @Override
                                    public boolean test(ShowUserLocationInfo info) {
                                        return filterUsers.isEmpty() || filterUsers.contains(info.user);
                                    }
                                })
                                .h(new Consumer<ShowUserLocationInfo>() {
                                    @Override
                                    public void accept(ShowUserLocationInfo info) {
                                        EventBus.getDefault().post(
                                                        new MapRequestEvents.ShowUser(startTime, info.user,
                                                                info.group, info.position, info.accuracy, info.isSharingPaused, false));
                                    }
                                }));
            }
        }));
    }

    /**
     * Replaces the whole filter rather than adding to it; calling it with no arguments empties the
     * set so all users show again. The reset then redraws from a fresh ClearMap with the new
     * filter.
     */
    public final void setUserFilter(User ... users) {
        filterUsers.clear();
        filterUsers.addAll(Arrays.asList(users));
        reset();
    }

    public final void stop() {
        clearSubscriptions();
        EventBus.getDefault().unregister(this);
    }

    private void reset() {
        stop();
        start();
    }

    /**
     * Copies latitude and longitude into a LatLng and boxes the platform's float accuracy into the
     * Float field.
     */
    final static ShowUserLocationInfo fromLocation(Group group, Location location, User user) throws Exception {
        ShowUserLocationInfo result = new ShowUserLocationInfo();
        result.group = group;
        result.user = user;
        result.position = new LatLng(location.getLatitude(), location.getLongitude());
        result.accuracy = location.getAccuracy();
        return result;
    }

    final static ShowUserLocationInfo fromLocationEvent(Group group, LocationEvent event, User user) throws Exception {
        ShowUserLocationInfo result = new ShowUserLocationInfo();
        result.group = group;
        result.user = user;
        result.position = new LatLng(event.getLatitude(), event.getLongitude());
        // getAccuracyMeters is read through floatValue, so an event with a null accuracy throws a
        // NullPointerException inside the stream.
        result.accuracy = event.getAccuracyMeters().floatValue();
        return result;
    }

    /**
     * Carries one location from either source to the ShowUser event; the private constructor keeps
     * creation inside MapLoader, through fromLocation and fromLocationEvent.
     */
    static class ShowUserLocationInfo {
        User user;
        Group group;
        LatLng position;
        Float accuracy;
        boolean isSharingPaused;

        private ShowUserLocationInfo() {}
    }

    /**
     * Calls xm on the current composite when it is not null, then always installs a fresh empty
     * one so that later adds never reach the old instance.
     */
    private synchronized void clearSubscriptions() {
        if (disposables != null) {
            disposables.xm();
        }
        disposables = new CompositeDisposable();
    }

    private synchronized void addSubscriptions(Disposable ...disposables) {
            this.disposables.addAll(disposables);
    }

    /**
     * Both steps run under the one lock, and the helpers lock on the same object, so no add from
     * another thread lands between the clear and the new subscriptions.
     */
    final synchronized void replaceSubscriptions(Disposable ...disposables) {
        clearSubscriptions();
        addSubscriptions(disposables);
    }
}
