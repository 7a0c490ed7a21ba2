package com.fenlazo.locator.bizlogic.location;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;

import io.reactivex.s;

/**
 * Supports the client-side subscription to streaming location state updates.
 */
public interface LocationStateSubscriberService {
    /**
     * Retrieves the most recent location state for the provided user id and continues to stream in the
     * updates.
     *
     * @return Stream of LocationState updates
     */
    s<LocationStateEvent> getUserLocationStateStream(String userId);

    /**
     * Retrieves the most recent location state for the provided group member id and continues to stream in the
     * updates.
     *
     * @param memberId the GroupMember id
     * @return Stream of LocationState updates
     */
    s<LocationStateEvent> getGroupLocationStateStream(Group group, String memberId);
}
