/*
 * Event values for the floating action button's two visibility states.
 */
package com.fenlazo.locator.events;

/**
 * Asks the floating action button to show or hide.
 */
public enum RequestFabVisibilityEvent {
    VISIBLE,
    INVISIBLE
}
