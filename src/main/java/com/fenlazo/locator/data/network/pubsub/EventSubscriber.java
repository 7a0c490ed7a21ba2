package com.fenlazo.locator.data.network.pubsub;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.Event;

import io.reactivex.s;

/**
 * Subscribes to specific events on the pub sub platform.
 */
public interface EventSubscriber {

    /**
     * Subscribe for specific events.
     *
     * @param group     The group to subscribe to.
     * @param eventType The type of event to subscribe to.
     * @param <T>       The class of event to subscribe to.
     * @return An observable that returns the events as they occur.
     */
    <T extends Event> s<T> subscribe(Group group, PubNubEventType<T> eventType);
}
