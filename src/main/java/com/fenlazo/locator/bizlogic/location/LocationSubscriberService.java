package com.fenlazo.locator.bizlogic.location;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.LocationEvent;

import io.reactivex.s;

/**
 * Supports the client-side subscription to streaming location updates.
 */
public interface LocationSubscriberService {
    /**
     * Retrieves the most recent locations for the provided group and continues to stream in the
     * updates.
     *
     * @return Stream of Location updates
     */
    s<LocationEvent> getLocationStream(Group group);

}
