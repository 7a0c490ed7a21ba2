package com.fenlazo.locator.events.map;

/**
 * Asks the map to zoom so that everything it shows fits.
 */
public class AutoZoomMapRequestedEvent {
}
