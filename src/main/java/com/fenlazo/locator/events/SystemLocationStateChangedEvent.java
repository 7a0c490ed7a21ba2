/*
 * Immutable snapshot of location state, sent as an event. It records whether system location
 * services are on, whether location permission is held and whether sharing is active. All three
 * flags are fixed when the event is built.
 */
package com.fenlazo.locator.events;

public class SystemLocationStateChangedEvent {

    private final boolean isLocationServicesEnabled;
    private final boolean hasLocationPermission;
    private final boolean isSharing;

    public SystemLocationStateChangedEvent(boolean isLocationServicesEnabled, boolean hasLocationPermission, boolean isSharing) {
        this.isLocationServicesEnabled = isLocationServicesEnabled;
        this.hasLocationPermission = hasLocationPermission;
        this.isSharing = isSharing;
    }

    public boolean isLocationServicesEnabled() {
        return isLocationServicesEnabled;
    }

    public boolean hasLocationPermission() {
        return hasLocationPermission;
    }

    public boolean isSharing() {
        return isSharing;
    }
}
