package com.fenlazo.locator.data.network.pubsub.impl.publishsubjects;

import com.fenlazo.locator.data.entity.event.Event;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes each event to the subject for its concrete class and keeps only the newest event per
 * user.
 */
public class EventSubjects implements Publishable {

    final Map<Class<? extends Event>, EventSubject<? extends Event>> subjectsByClass = new HashMap<>();

    @Override
    public final void publish(Event event) {
        // Keyed by the runtime class, so subclasses of one event type get separate subjects.
        EventSubject<Event> subject = (EventSubject<Event>)getSubject(event.getClass());

        //if the user already has an event of this type we replace it with the most recent
        String userId = event.getUserId();
        if (userId == null) {
            // Events without a user all share one slot under this placeholder.
            userId = "UNKNOWN_USER";
        }

        boolean isNew;
        if (subject.eventsByUser.containsKey(userId)) {
            // An event with the same timestamp replaces the stored one, because only a strictly
            // older event is rejected.
            Date current = subject.eventsByUser.get(userId).getTimestamp();
            Date last = event.getTimestamp();

            // The one we have is newer
            if (last.before(current)) {
                // Do not replace
                isNew = false;
            } else {
                // Replace
                subject.eventsByUser.put(userId, event);
                isNew = true;
            }
        } else {

            subject.eventsByUser.put(userId, event);
            isNew = true;
        }

        // If we are creating a new "top" event then publish it
        if (isNew) {
            // Only replacements are emitted, so an out-of-date event never reaches subscribers.
            subject.subject.am(event);
        }
    }

    public final  <T extends Event> EventSubject<T> getSubject(Class<T> clazz) {
        // Created lazily; the map is not synchronized, so this needs a single thread.
        EventSubject<T> subject = (EventSubject<T>) subjectsByClass.get(clazz);
        if (subject == null) {
            subject = new EventSubject<>();
            subjectsByClass.put(clazz, subject);
        }
        return subject;
    }
}
