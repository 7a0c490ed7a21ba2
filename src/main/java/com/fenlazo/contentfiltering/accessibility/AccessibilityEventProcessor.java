/*
 * Fans accessibility events out to a list of listeners, allowing at most one listener per concrete
 * class. Adding, clearing and dispatching all synchronize on the processor, so no other thread can
 * change the list while a dispatch walks it.
 */
package com.fenlazo.contentfiltering.accessibility;

import com.fenlazo.contentfiltering.accessibility.listeners.AccessibilityEventListener;
import com.fenlazo.contentfiltering.model.Event;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class AccessibilityEventProcessor {

    private List<AccessibilityEventListener> listeners = new LinkedList<>();

    @Inject
    AccessibilityEventProcessor() {
    }

    final synchronized void addListener(AccessibilityEventListener listener) {
        for (AccessibilityEventListener existingListener : listeners) {
            // The check compares exact runtime classes. A second instance of the same class is
            // rejected, while a subclass counts as a different listener.
            if (listener.getClass().equals(existingListener.getClass())) {
                throw new IllegalStateException("Can't add the same AccessibilityEventListener to the AccessibilityEventProcessor");
            }
        }
        listeners.add(listener);
    }

    final synchronized void removeAllListeners() {
        Iterator<AccessibilityEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AccessibilityEventListener listener = iterator.next();
            // Each listener's disposables are cleared before it leaves the list. Removing through
            // the iterator avoids a ConcurrentModificationException.
            listener.clearDisposables();
            iterator.remove();
        }
    }

    final synchronized void dispatchEvent(Event event) {
        for (AccessibilityEventListener listener : listeners) {
            // Listeners receive each event in the order they were added.
            listener.onAccessibilityEvent(event);
        }
    }
}
