package com.fenlazo.locator.bizlogic;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.DataChangeEvent;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;
import com.fenlazo.locator.data.network.pubsub.PubNubEventType;

import io.reactivex.s;

import javax.inject.Inject;

/**
 * Implementation of the data change listener service
 */
public class DataChangedListenerServiceImpl implements DataChangedListenerService {
    /** Subscriber */
    private final EventSubscriber eventSubscriber;

    @Inject
    public DataChangedListenerServiceImpl(EventSubscriber eventSubscriber) {

        this.eventSubscriber = eventSubscriber;
    }

    @Override
    public final s<DataChangeEvent> subscribeToDataChanges(Group group) {
        // Only DATA_CHANGE events for the given group are passed through.
        return eventSubscriber.subscribe(group, PubNubEventType.DATA_CHANGE)
                .j(event -> {
                    // the event is only collected here, nothing else is done with it
                    (new Object[1])[0] = event;
                });
    }
}
