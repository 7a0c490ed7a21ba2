/*
 * Event objects that ask the map to show places, show a user marker, clear markers or move the
 * camera. Each of the four events carries a sessionId set at construction, so a receiver can tell
 * which map session sent it. Apart from ClearMap's user list, which is read through a getter, the
 * fields are public and final.
 */
package com.fenlazo.locator.events.map;

import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.User;

import java.util.Arrays;
import java.util.List;

public class MapRequestEvents {

    public static class ShowPlaces {
        public final List<Place> places;
        public final long sessionId;

        public ShowPlaces(long sessionId, Place... places) {
            // Arrays.asList wraps the varargs array as a fixed-size list backed by it, so calling
            // add or remove on places throws UnsupportedOperationException. With no places given,
            // the list is empty.
            this(sessionId, Arrays.asList(places));
        }

        public ShowPlaces(long sessionId, List<Place> places) {
            this.sessionId = sessionId;
            // The list is stored as given, not copied, so later changes the caller makes to it
            // show through this event.
            this.places = places;
        }
    }

    public static class ShowUser {
        public final User user;
        public final Group group;
        public final LatLng latLng;
        public final float uncertainty;
        public final boolean isSharingPaused;
        public final boolean isInPanic;
        public final long sessionId;

        public ShowUser(long sessionId, User user, Group group, LatLng latLng, float uncertainty, boolean isSharingPaused, boolean isInPanic) {
            this.sessionId = sessionId;
            this.user = user;
            this.group = group;
            this.latLng = latLng;
            this.uncertainty = uncertainty;
            this.isSharingPaused = isSharingPaused;
            this.isInPanic = isInPanic;
        }

        /**
         * Compares the user and the paused and panic flags. It ignores position, uncertainty,
         * group and session, so an event whose only change is a new position counts as equal. It
         * throws NullPointerException if this event's user or the argument is null.
         */
        public boolean equalsIgnoreLatLng(ShowUser user) {
            return this.user.equals(user.user) && this.isSharingPaused == user.isSharingPaused && this.isInPanic == user.isInPanic;
        }
    }

    public static class ClearMap {
        public final boolean keepPlaces;
        private final List<User> usersToKeep;
        public final long sessionId;

        public ClearMap(long sessionId, boolean keepPlaces, User... usersToKeep) {
            this.sessionId = sessionId;
            // The varargs become a fixed-size list; calling with no users gives an empty list
            // rather than null.
            this.usersToKeep = Arrays.asList(usersToKeep);
            this.keepPlaces = keepPlaces;
        }

        public List<User> getUsersToKeep() {
            return usersToKeep;
        }
    }

    public static class CenterCamera {
        public final LatLng latLng;
        public final long sessionId;

        public CenterCamera(long sessionId, LatLng latLng) {
            this.sessionId = sessionId;
            this.latLng = latLng;
        }
    }

}
