package com.fenlazo.locator.bizlogic.location;

import android.location.Location;

import io.reactivex.b_2;
import io.reactivex.s;

/**
 * Local publish point and stream for this device's own location updates.
 */
public interface LocalDeviceLocationService {
    /**
     * publishLocation broadcasts the current location to all active location subscribers.
     */
    b_2 publishLocation(Location location);

    /**
     * getCurrentLocationStream provides a stream of Location updates for the current device user.
     */
    s<Location> getCurrentLocationStream();
}
