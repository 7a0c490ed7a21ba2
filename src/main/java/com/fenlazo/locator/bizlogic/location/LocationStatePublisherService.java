package com.fenlazo.locator.bizlogic.location;

import io.reactivex.b_2;

/**
 * Supports the client-side publishing of device location state updates for the current user.
 */
public interface LocationStatePublisherService {

    /**
     * Completes once the state update has been handed on; the two flags are sent as given.
     */
    b_2 updateLocationState(boolean locationServicesEnabled, boolean locationPermissionGranted);

}
