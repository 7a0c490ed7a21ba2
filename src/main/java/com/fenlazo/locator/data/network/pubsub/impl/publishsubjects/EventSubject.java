/*
 * Holds, for one event type, a subject and the latest event per user id; getObservable() builds
 * its result from both.
 */
package com.fenlazo.locator.data.network.pubsub.impl.publishsubjects;

import com.fenlazo.locator.data.entity.event.Event;

import io.reactivex.i.b;
import io.reactivex.s;
import io.reactivex.v;

import java.util.HashMap;
import java.util.Map;

public class EventSubject<T extends Event> {

    final b<T> subject = b.Oh();

    final Map<String, T> eventsByUser = new HashMap<>();

    public s<T> getObservable() {
        return s.a(new v[]{s.c(eventsByUser.values()), subject});
    }
}
