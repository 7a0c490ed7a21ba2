package com.fenlazo.locator.data.network.pubsub;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.Event;

import io.reactivex.s;

import java.util.concurrent.TimeUnit;

/**
 * Publishes events to the pub sub platform.
 */
public interface EventPublisher {

    /**
     * Publish an event to the pub sub platform.
     *
     * @param group The group to publish the event to.
     * @param event The event to publish.
     * @param <T>   The event type.
     * @return An observable that returns when the event has been sent to the platform.
     */
    <T extends Event> s<Boolean> publish(Group group, T event);

    /**
     * Publish an event to the pub sub platform with a delay.
     *
     * @param group The group to publish the event to.
     * @param event The event to publish.
     * @param delay The time delay.
     * @param unit  The unit of the time specified for delay.
     * @param <T>   The event type.
     * @return An observable that returns when the event has been sent to the platform.
     */
    <T extends Event> s<Boolean> publishWithDelay(Group group, T event, int delay, TimeUnit unit);

    /**
     * Publish an event reliably to the pub sub platform.
     *
     * @param group The group to publish the event to.
     * @param event The event to publish.
     * @param <T> The event type to publish.
     * @return an observable that returns when the event is delivered to the platform
     */
    <T extends Event> s<Boolean> publishReliably(Group group, T event);
}
