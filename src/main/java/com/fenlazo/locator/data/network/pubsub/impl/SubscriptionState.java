/*
 * Groups what belongs to one channel subscription: the group, the channel name, a subscriber count
 * and one EventSubjects created with the object.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.network.pubsub.impl.publishsubjects.EventSubjects;

import java.util.concurrent.atomic.AtomicInteger;

public class SubscriptionState {
    /**
     * Package-visible and atomic, so it can be changed without locking; this class itself only
     * reads it.
     */
    final AtomicInteger subscriptionCount = new AtomicInteger(0);
    private final EventSubjects eventSubjects = new EventSubjects();
    private final Group group;
    private final String channel;

    public SubscriptionState(Group group, String channel) {
        this.group = group;
        this.channel = channel;
    }

    EventSubjects getEventSubject() {
        return eventSubjects;
    }

    Group getGroup() {
        return group;
    }

    String getChannel() {
        return channel;
    }

    int getSubscriptionCount() {
        return subscriptionCount.get();
    }
}
