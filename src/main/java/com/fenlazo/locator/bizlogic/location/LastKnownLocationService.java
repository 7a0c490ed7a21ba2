package com.fenlazo.locator.bizlogic.location;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.LocationEvent;

import io.reactivex.s;

/**
 * This is a business logic service that can provide most recent detected or received location
 * for all group members.
 */
public interface LastKnownLocationService {

    /**
     * Returns streaming events of most recent locations for the members of the provided group.
     * Each LocationEvent will contain the id of the user (member) it located. If no recent locations
     * exist for any users, no events will be emitted.
     *
     * Currently all locations must be observed in last 24 hours to be emitted.
     */
    s<LocationEvent> getLastKnownLocation(Group group);

}
