/*
 * Holds the view state of one group member and turns it into the title, status, accuracy and age
 * texts for that member. Location and geofence events arrive through the update methods, which
 * also end a pending locate request once an event newer than the request comes in.
 * startLocationLoading and setLocationDisabled drive the loading state directly. getUserDetails
 * picks one LocationStatus from these flags and the inherited events in a fixed order of
 * precedence, then builds the texts for it, with describeAddress open to subclasses.
 */
package com.fenlazo.locator.presentation.viewmodels;

import android.content.Context;
import android.location.Address;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.location.impl.HeartbeatState;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.util.analytics.CrashlyticsUtil;
import com.fenlazo.util.android.time.AppTime;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FamilyMemberViewModel extends LocationViewModel {

    /**
     * Immutable bundle of the four texts for one member; when there is no user only title is set.
     */
    public static class UserDetails {
        public final String title;
        public final String statusText;
        public final String accuracyText;
        public final String timestampText;

        public UserDetails(String title, String statusText, String accuracyText, String timestampText) {
            this.title = title;
            this.statusText = statusText;
            this.accuracyText = accuracyText;
            this.timestampText = timestampText;
        }
    }

    /**
     * The if-chain in getUserDetails, not the order here, decides which status wins when several
     * apply.
     */
    @SuppressWarnings("unused")
    enum LocationStatus {
        TAP_TO_LOCATE,
        LOCATING,
        AT_PLACE,
        AT_ADDRESS,
        OUT,
        CANNOT_LOCATE,
        UNABLE_TO_LOCATE
    }

    private Group group;

    public User user;

    /**
     * Assigned from outside; when non-null and no geofence place applies, the status is
     * AT_ADDRESS.
     */
    public Address address;

    /**
     * Outranks every other status; startLocationLoading and every call to updateLocationEvent
     * reset it.
     */
    public boolean unableToLocate = false;

    /**
     * Non-null means LOCATING; cleared by a location or geofence event stamped after it, or by
     * disabling location.
     */
    public Date locationLoadingSince;

    private boolean locationDisabled = false;

    private boolean networkLocateEnabled = false;

    /**
     * While non-null the status is TAP_TO_LOCATE; updateLocationEvent clears it once an event with
     * a later timestamp arrives.
     */
    private Date networkLocateTime;

    private boolean appInstalled = false;

    private boolean showUserNameInDetails = false;

    private HeartbeatState heartbeatState;

    public FamilyMemberViewModel(Group group, User user) {
        this.group = group;
        this.user = user;
    }

    public Group getGroup() {
        return group;
    }

    public User getUser() {
        return user;
    }

    public boolean isAppInstalled() {
        return appInstalled;
    }

    public void setAppInstalled(boolean appInstalled) {
        this.appInstalled = appInstalled;
    }

    public void setShowUserNameInDetails(boolean showUserNameInDetails) {
        this.showUserNameInDetails = showUserNameInDetails;
    }

    /**
     * Needs an observation within the last 60 minutes; the -1 check excludes the no-event case, so
     * 59 minutes ago passes and 61 fails.
     */
    private boolean isCurrentLocationEventValid() {
        long suHoursAgo = AppTime.currentTimeMillis() - TimeUnit.MINUTES.toMillis(60);

        return (getObservedTime() != -1 && getObservedTime() > suHoursAgo);
    }

    public boolean isNetworkLocateEnabled() {
        return networkLocateEnabled;
    }

    public void setNetworkLocateEnabled(boolean networkLocateEnabled) {
        this.networkLocateEnabled = networkLocateEnabled;
    }

    private boolean isNetworkLocateRecentlyEnabled() {
        return networkLocateTime != null;
    }

    public boolean isLocationDisabled() {
        return locationDisabled;
    }

    /**
     * Disabling drops any pending request so LOCATING is not shown; enabling leaves the loading
     * state alone.
     */
    public void setLocationDisabled(boolean locationDisabled) {
        this.locationDisabled = locationDisabled;
        if (locationDisabled) {
            locationLoadingSince = null;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final UserDetails getUserDetails(Context context) {
        UserDetails userDetails;
        if (user == null) {
            CrashlyticsUtil.logError("FamilyMemberViewModel contains neither invite or user field");
            userDetails = new UserDetails(context.getString(R.string.error_title), null, null, null);
        } else {
            String userDisplayName = getUser().getDisplayName();
            String statusText = null;
            String accuracyText = null;
            String timestampText = null;

            isEventFresh();
            // Precedence: failed request, pending request, network-locate flag, stale or missing
            // data, geofence place, address, then OUT. Stale means observed at least a day ago or
            // never, e.g. 25 hours ago gives TAP_TO_LOCATE with network locate enabled and
            // CANNOT_LOCATE without it.
            LocationStatus status;
            if (unableToLocate) {
                status = LocationStatus.UNABLE_TO_LOCATE;
            } else if (isLocationLoading()) {
                status = LocationStatus.LOCATING;
            } else if (isNetworkLocateRecentlyEnabled()) {
                status = LocationStatus.TAP_TO_LOCATE;
            } else if (isUserNotSeenMoreThanOneDay()) {
                if (isNetworkLocateEnabled()) {
                    status = LocationStatus.TAP_TO_LOCATE;
                } else {
                    status = LocationStatus.CANNOT_LOCATE;
                }
            } else if (getGeofencePlace() != null) {
                status = LocationStatus.AT_PLACE;
            } else if (address != null) {
                status = LocationStatus.AT_ADDRESS;
            } else {
                status = LocationStatus.OUT;
            }

            switch (status) {
                case TAP_TO_LOCATE:
                    statusText = context.getString(R.string.family_member_tap_to_locate);
                    break;
                // The title itself carries the loading text, so no status line is shown.
                case LOCATING:
                    statusText = null;
                    userDisplayName = context.getString(R.string.family_member_location_loading,
                            userDisplayName);
                    break;
                case AT_PLACE:
                    String placeName = getGeofencePlace().getName();
                    String thisUserDisplayName = getUser().getDisplayName();
                    // Fresh means observed under about two minutes ago and selects the now wording
                    // over the before wording.
                    boolean nowForThisUser = isEventFresh();

                    if (showUserNameInDetails) {
                        statusText = context.getString(nowForThisUser ? R.string.family_member_at_place_now_named : R.string.family_member_at_place_before_named, thisUserDisplayName, placeName);
                    } else {
                        statusText = context.getString(R.string.family_member_at_place, placeName);
                    }
                    break;
                case AT_ADDRESS:
                    statusText = describeAddress(context, address);
                    break;
                case OUT:
                    String thisUserDisplayName1 = getUser().getDisplayName();
                    boolean nowForThisUser1 = isEventFresh();

                    if (showUserNameInDetails) {
                        statusText = context.getString(nowForThisUser1 ? R.string.family_member_city_unknown_now_named : R.string.family_member_city_unknown_before_named, thisUserDisplayName1);
                    } else {
                        statusText = context.getString(nowForThisUser1 ? R.string.family_member_city_unknown_now : R.string.family_member_city_unknown_before);
                    }
                    break;
                case CANNOT_LOCATE:
                    statusText = context.getString(R.string.family_member_location_too_old);
                    break;
                // The title becomes the failure text and the status invites another tap.
                case UNABLE_TO_LOCATE:
                    userDisplayName = context.getString(R.string.family_member_location_request_failed);
                    statusText = context.getString(R.string.family_member_tap_to_locate);
                    break;
            }

            // Only statuses backed by an observation get an age and an accuracy; for the others
            // both stay null.
            switch (status) {
                case AT_PLACE:
                case AT_ADDRESS:
                case OUT:
                    // The now string is what getTimestampText returns when the observation is
                    // under a minute old.
                    timestampText = super.getTimestampText(context, context.getString(R.string.family_member_timestamp_now));

                    LocationEvent locationEvent = getLocationEvent();
                    // A geofence event alone gives no accuracy, so an empty string is shown; yards
                    // are cut to a whole number, e.g. 12.8 shows 12.
                    if (locationEvent != null) {
                        accuracyText = context.getString(R.string.family_member_accuracy,
                                locationEvent.getAccuracyYards().intValue());
                    } else {
                        accuracyText = "";
                    }
                    break;
            }
            userDetails = new UserDetails(userDisplayName, statusText, accuracyText, timestampText);

        }
        return userDetails;
    }

    /**
     * Default wording uses only the locality; the named variants add the member's name and pick
     * now or before by freshness.
     */
    protected String describeAddress(Context context, Address address) {
        String addressString;

        addressString = address.getLocality();
        String thisUserDisplayName = getUser().getDisplayName();
        boolean nowForThisUser = isEventFresh();

        if (showUserNameInDetails) {
            return context.getString(nowForThisUser ? R.string.family_member_in_city_now_named : R.string.family_member_in_city_before_named, thisUserDisplayName, addressString);
        } else {
            return context.getString(R.string.family_member_in_city, addressString);
        }
    }

    @Override
    public final boolean updateLocationEvent(LocationEvent locationEvent) {
        unableToLocate = false;

        Date timestamp = locationEvent.getTimestamp();
        if (timestamp != null) {
            if (locationLoadingSince != null && timestamp.after(locationLoadingSince)) {
                locationLoadingSince = null;
            }
            if (networkLocateTime != null && timestamp.after(networkLocateTime)) {
                networkLocateTime = null;
            }
        }

        return super.updateLocationEvent(locationEvent);
    }

    @Override
    public final boolean updateGeofenceEvent(GeofenceEvent geofenceEvent) {
        if (locationLoadingSince != null
                && geofenceEvent.getObservedTimestamp().after(locationLoadingSince)) {
            locationLoadingSince = null;
        }

        return super.updateGeofenceEvent(geofenceEvent);
    }

    /**
     * Clears a previous failure so the member shows LOCATING instead of the error.
     */
    public final void startLocationLoading() {
        long timeNow = AppTime.currentTimeMillis();
        unableToLocate = false;
        locationLoadingSince = new Date(timeNow);
    }

    public boolean isLocationLoading() {
        return locationLoadingSince != null;
    }

    public Address getAddress() {
        return address;
    }

    public HeartbeatState getHeartbeatState() {
        return heartbeatState;
    }

    public void setHeartbeatState(HeartbeatState heartbeatState) {
        this.heartbeatState = heartbeatState;
    }
}
