package com.fenlazo.locator.events;

/**
 * Posted when the places or their notification settings have changed.
 */
public class PlacesUpdatedEvent {
}
