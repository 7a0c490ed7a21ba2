/*
 * Turns a group into one LocationEvent per member whose stored last-known device location is
 * recent. Each member's user id is passed to OverviewDataManager.getLastKnownInfo, and each result
 * becomes an event tagged with the group id. Two predicates then judge the events: one requires
 * the location fields to be set and the other requires a sighting within the last 24 hours.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.location.LastKnownLocationService;
import com.fenlazo.locator.data.dto.LocationSourceV1;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.GroupMember;
import com.fenlazo.locator.data.entity.Location;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.util.android.time.AppTime;

import io.reactivex.s;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LastKnownLocationServiceImpl implements LastKnownLocationService {

    private final OverviewDataManager overviewDataManager;

    @Inject
    public LastKnownLocationServiceImpl(OverviewDataManager overviewDataManager) {
        this.overviewDataManager = overviewDataManager;
    }

    @Override
    public final s<LocationEvent> getLastKnownLocation(final Group group) {

        s<GroupMember> memberS = s.c(group.getMembers());

        return memberS
                .l(GroupMember::getUserId) // single user id
                .i(overviewDataManager::getLastKnownInfo)
                .l(lastKnownInfo -> { // Create LocationEvent

                    // source stays null when no device location is stored, and a null source later
                    // makes the first predicate return false.
                    LocationSourceV1 source = null;

                    if (lastKnownInfo.getLastKnownDeviceLocation() != null) {
                        source = LocationSourceV1.DEVICE;
                    }

                    // A fresh random UUID per event means repeated calls give different ids for
                    // the same stored location.
                    LocationEvent event = new LocationEvent()
                            .setId(UUID.randomUUID().toString())
                            .setUserId(lastKnownInfo.getUserId())
                            .setGroupId(group.getId());

                    if (source != null) { // If we have a location value

                        event.setSource(source.toString());

                        Location validLastLocation = lastKnownInfo.getLastKnownDeviceLocation();

                        event.setAccuracyMeters(validLastLocation.getAccuracyMeters())
                                .setLatitude((double) validLastLocation.getLat())
                                .setLongitude((double) validLastLocation.getLon())
                                .setLocationObservedTime(validLastLocation.getObservedTimestamp())
                                .setTimestamp(validLastLocation.getObservedTimestamp());
                    }

                    // Events without a location still have id, user id and group id set here.
                    return event;
                })
                .b(event ->
                        event.getSource() != null && event.getUserId() != null && event.getLatitude() != null && event.getLocationObservedTime() != null
                )
                .b(event -> {
                    // Example: at a current time of 90,000,000 ms the cutoff is 90,000,000 −
                    // 86,400,000 = 3,600,000; since after is strict, a location observed exactly
                    // at 3,600,000 ms fails.
                    long cutoffMillis = AppTime.currentTimeMillis() - TimeUnit.HOURS.toMillis(24);
                    return event.getLocationObservedTime().after(new Date(cutoffMillis));
                });
    }
}
