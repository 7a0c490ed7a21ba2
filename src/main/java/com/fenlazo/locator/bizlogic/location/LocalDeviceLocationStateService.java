package com.fenlazo.locator.bizlogic.location;

import com.fenlazo.locator.data.entity.event.LocationStateEvent;

import io.reactivex.b_2;
import io.reactivex.s;

/**
 * Local publish point for whether location services are on and permission is granted, plus a live
 * read of the service setting.
 */
public interface LocalDeviceLocationStateService {
    /**
     * updateLocationState broadcasts the device's local location state to all active subscribers
     */
    b_2 updateLocationState(boolean locationServicesEnabled, boolean locationPermissionGranted);

    /**
     * getCurrentLocationStateStream provides a stream of LocationState events for the current device user.
     */
    s<LocationStateEvent> getCurrentLocationStateStream();

    /**
     * isLocationServiceEnabled returns the device location service setting
     */
    boolean isLocationServiceEnabled();
}
