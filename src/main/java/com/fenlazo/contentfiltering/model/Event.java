/*
 * Wraps an AccessibilityEvent and captures its type and source node at construction, so every
 * later reader gets the same values. The name getters turn the event's CharSequences into Strings.
 */
package com.fenlazo.contentfiltering.model;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility event with its source node, read once so that every listener sees the same
 * node and the service can recycle it after the listeners ran.
 */
public class Event {

    private final AccessibilityEvent event;
    private final int eventType;
    private final AccessibilityNodeInfo source;

    public Event(AccessibilityEvent event) {
        this.event = event;
        this.eventType = event.getEventType();
        // getSource is called only here, so every caller of getSource on this object gets this one
        // node. It is null when the event has no source.
        this.source = event.getSource();
    }

    public AccessibilityEvent getEvent() {
        return event;
    }

    public int getEventType() {
        return eventType;
    }

    public AccessibilityNodeInfo getSource() {
        return source;
    }

    /**
     * Returns null instead of throwing when the event has no package name; getClassName handles a
     * missing class name the same way.
     */
    public String getPackageName() {
        return event.getPackageName() != null ? event.getPackageName().toString() : null;
    }

    public String getClassName() {
        return event.getClassName() != null ? event.getClassName().toString() : null;
    }

    @Override
    public String toString() {
        // Prints the readable type name, such as TYPE_VIEW_CLICKED, followed by package/class. A
        // missing part prints as null.
        return AccessibilityEvent.eventTypeToString(eventType) + " " + getPackageName() + "/" + getClassName();
    }
}
