package com.fenlazo.locator.bizlogic;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.DataChangeEvent;

import io.reactivex.s;

/**
 * Interface for listening of PubNub events
 */
public interface DataChangedListenerService {

    /**
     * Subscribe to group data change PubNub events
     *
     * @param group group to get events for
     * @return Observable of {@link DataChangeEvent}s
     */
    s<DataChangeEvent> subscribeToDataChanges(Group group);
}
