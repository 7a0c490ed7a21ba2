/*
 * Takes one Event at a time; EventSubjects keeps the latest per user.
 */
package com.fenlazo.locator.data.network.pubsub.impl.publishsubjects;

import com.fenlazo.locator.data.entity.event.Event;

public interface Publishable {
    void publish(Event event);
}
