/*
 * Keeps the latest location event and the current geofence entry for one member, each replaced
 * only by a strictly newer observation, and derives from them the observed time, position, place
 * and age texts. getObservedTime takes the later of the two events and returns -1 when neither
 * exists; every age and freshness check is measured from it.
 */
package com.fenlazo.locator.presentation.viewmodels;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.R;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.ring.gateway.model.GeofenceDirection;
import com.fenlazo.util.android.time.AppTime;

import java.util.concurrent.TimeUnit;

abstract class LocationViewModel {

    private LocationEvent locationEvent;

    /**
     * Null before any entry and after an exit.
     */
    private GeofenceEvent geofenceEvent;

    public boolean updateLocationEvent(LocationEvent locationEvent) {
        boolean updated = false;
        if (locationEvent != null && isNewerLocationEvent(locationEvent)) {
            this.locationEvent = locationEvent;
            updated = true;
        }
        return updated;
    }

    public LocationEvent getLocationEvent() {
        return locationEvent;
    }

    public boolean updateGeofenceEvent(GeofenceEvent geofenceEvent) {
        boolean updated = false;

        // An exit clears the place whatever its time, so leaving a place is not dropped as stale.
        if (GeofenceEvent.DIRECTION_EXIT.equals(geofenceEvent.getDirection())) {
            this.geofenceEvent = null;
            updated = true;
        } else if (isNewerGeofenceEvent(geofenceEvent)) {
            this.geofenceEvent = geofenceEvent;
            updated = true;
        }

        return updated;
    }

    public GeofenceEvent getGeofenceEvent() {
        return geofenceEvent;
    }

    /**
     * Builds a geofence event from a location event, reusing its ids and times with a mocked_ id
     * prefix, and sends it through updateGeofenceEvent so the exit and newer-only rules apply.
     */
    public boolean mockGeofenceEvent(LocationEvent locationEvent, Place place, GeofenceDirection geofenceDirection) {
        return updateGeofenceEvent(new GeofenceEvent()
                .setId("mocked_" + locationEvent.getId())
                .setGroupId(locationEvent.getGroupId())
                .setUserId(locationEvent.getUserId())
                .setTimestamp(locationEvent.getTimestamp())
                .setObservedTimestamp(locationEvent.getLocationObservedTime())
                .setPlace(place)
                .setDirection(geofenceDirection));
    }

    public long getObservedTime() {

        // E.g. location observed at 10:05 and geofence at 10:02 gives 10:05.
        if (getGeofenceEvent() != null && getLocationEvent() != null) {

            return Math.max(getLocationEvent().getLocationObservedTime().getTime(),
                            getGeofenceEvent().getObservedTimestamp().getTime());

        } else if (getLocationEvent() != null) {

            return getLocationEvent().getLocationObservedTime().getTime();

        } else if (getGeofenceEvent() != null) {

            return getGeofenceEvent().getObservedTimestamp().getTime();
        }

        return -1;
    }

    public LatLng getPosition() {
        // Null without a location event; a geofence event alone gives no position.
        return getLocationEvent() != null ?
               new LatLng(getLocationEvent().getLatitude().doubleValue(), getLocationEvent().getLongitude().doubleValue()) :
               null;
    }

    /**
     * after is strict, so an event with the same observed time as the stored one is rejected.
     */
    public boolean isNewerGeofenceEvent(GeofenceEvent geofenceEvent) {
        // true if we don't have any geofence event
        return getGeofenceEvent() == null
               || geofenceEvent.getObservedTimestamp().after(getGeofenceEvent().getObservedTimestamp());
    }

    public boolean isNewerLocationEvent(LocationEvent locationEvent) {
        // true if we don't have any location event
        return getLocationEvent() == null
               || locationEvent.getLocationObservedTime().after(getLocationEvent().getLocationObservedTime());
    }

    /**
     * Returns the given default unless the observation is at least a minute old, then the largest
     * whole unit: 90 minutes gives hours with 1, 3000 minutes gives days with 2, 59 seconds the
     * default.
     */
    public String getTimestampText(Context context, String tvRightBottomText) {

        Resources res = context.getResources();

        long timeNow = AppTime.currentTimeMillis();

        long timestamp = getObservedTime();

        long minutesAgo = TimeUnit.MILLISECONDS.toMinutes(timeNow - timestamp);

        final int daysAgo = (int) TimeUnit.MINUTES.toDays(minutesAgo);
        if (daysAgo > 0) {
            tvRightBottomText = res.getString(R.string.family_member_timestamp_days, daysAgo);
        } else {
            int hoursAgo = (int) TimeUnit.MINUTES.toHours(minutesAgo);
            if (hoursAgo > 0) {
                tvRightBottomText =
                    res.getString(R.string.family_member_timestamp_hours, hoursAgo);
            } else if (minutesAgo >= 1) {
                tvRightBottomText =
                    res.getString(R.string.family_member_timestamp_minutes, (int) minutesAgo);
            }
        }

        return tvRightBottomText;
    }

    /**
     * toMinutes truncates, so 119 seconds gives 1 and counts as fresh while 120 seconds gives 2
     * and does not; no event is not fresh.
     */
    protected boolean isEventFresh() {
        long timestamp = getObservedTime();
        boolean fresh = false;

        if (timestamp > 0) {
            long timeNow = AppTime.currentTimeMillis();

            long minutesAgo = TimeUnit.MILLISECONDS.toMinutes(timeNow - timestamp);
            fresh = minutesAgo <= 1;
        }
        return fresh;
    }

    /**
     * True only strictly between one day and one hour ago; false with no event.
     */
    public boolean isUserNotSeenLessThanOneDay() {
        boolean lessThanOneDay = false;

        long timestamp = getObservedTime();

        if (timestamp > 0) {

            long timeNow = AppTime.currentTimeMillis();

            long hourAgo = timeNow - TimeUnit.HOURS.toMillis(1);
            long oneDayOld = timeNow - TimeUnit.DAYS.toMillis(1);

            lessThanOneDay = oneDayOld < timestamp && timestamp < hourAgo;
        }

        return lessThanOneDay;
    }

    /**
     * Starts true so that no event counts as not seen; otherwise true from 1440 whole minutes on,
     * so 23 hours 59 minutes is false.
     */
    public boolean isUserNotSeenMoreThanOneDay() {
        boolean moreThanOneDay = true;

        long timestamp = getObservedTime();

        if (timestamp > 0) {
            long timeNow = AppTime.currentTimeMillis();
            long minutesAgo = TimeUnit.MILLISECONDS.toMinutes(timeNow - timestamp);
            long daysAgo = TimeUnit.MINUTES.toDays(minutesAgo);
            moreThanOneDay = daysAgo >= 1;
        }

        return moreThanOneDay;
    }

    public Place getGeofencePlace() {
        return geofenceEvent != null ? geofenceEvent.getPlace() : null;
    }

}
