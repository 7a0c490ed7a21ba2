package com.fenlazo.locator.bizlogic.location.impl;

import android.location.Location;

import com.fenlazo.locator.bizlogic.location.LastKnownLocationService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.util.LocationEventUtil;

import io.reactivex.b_2;
import io.reactivex.i.c;
import io.reactivex.s;

import javax.inject.Inject;

/**
 * Caches the latest published device location and replays it to new subscribers.
 */
public class LocalDeviceLocationServiceImpl implements LocalDeviceLocationService {
    /**
     * Subject behaviour follows hasValue() and am() below: it keeps the most recent value and
     * replays it.
     */
    final c<Location> locationSubject = c.Oi();

    private final CurrentGroupDataManager currentGroupDataManager;
    private final CurrentUserDataManager currentUserDataManager;
    private final LastKnownLocationService lastKnownLocationService;


    @Inject
    public LocalDeviceLocationServiceImpl(CurrentGroupDataManager currentGroupDataManager,
                                          CurrentUserDataManager currentUserDataManager,
                                          LastKnownLocationService lastKnownLocationService
                                          ) {
        this.currentGroupDataManager = currentGroupDataManager;
        this.currentUserDataManager = currentUserDataManager;
        this.lastKnownLocationService = lastKnownLocationService;
    }

    /**
     * Upon subscribing, the observer will receive past device location events as well as all new events.
     * If no location was published yet, the last known location of the current user is used.
     *
     * @return Stream of events
     */
    @Override
    public s<Location> getCurrentLocationStream() {
        // Once a location has been published, the server-side last known location is no longer
        // consulted.
        if (locationSubject.hasValue()) {
            return locationSubject;
        } else {
            // Before any publish, the last known location of the current user is emitted first,
            // followed by later published values.
            return locationSubject.d(getLastKnownLocation());
        }
    }

    @Override
    public final b_2 publishLocation(Location location){
        // Deferred: the location reaches subscribers only when the returned Completable is
        // subscribed.
        return b_2.MJ()
                .b(() -> locationSubject.am(location));
    }

    private s<Location> getLastKnownLocation() {

        // Integer.MAX_VALUE lifts the concurrency limit so all inner streams are merged at once.
        return getCurrentGroup() // get the current group
                .a(group -> lastKnownLocationService.getLastKnownLocation(group)
                        ,Integer.MAX_VALUE)
                .a(locationEvent -> {    // for each last location we find per user, check whether
                                         // it's for me.
                    return getCurrentUser()  // get the current user
                            .b(user -> isEventForUser(locationEvent, user)) // keep only the event of the current user
                            .l(currentUser -> asLocationEvent(locationEvent)); // If current user located, return Stream<LocationEvent>
                }, Integer.MAX_VALUE)
                .l(LocationEventUtil::toLocation);  // convert to android Location

    }

    /**
     * Throws if the user id is null; a null event user id simply gives false.
     */
    static final boolean isEventForUser(final LocationEvent event, final User user) throws Exception {
        return user.getId().equals(event.getUserId());
    }

    static final LocationEvent asLocationEvent(final LocationEvent event) throws Exception {
        return event;
    }

    private s<Group> getCurrentGroup() {
        // Turns the current group into a stream; if there is none, the stream is empty and no
        // fallback location is emitted.
        return currentGroupDataManager.getCurrentGroup().MN();
    }

    s<User> getCurrentUser() {
      return currentUserDataManager.getCurrentUser().MN();
    }
}
