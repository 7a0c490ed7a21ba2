/*
 * Reuses the handling in LocationNotification.LocationEventReceiver and only names
 * LocationEventService as the service class to use.
 */
package com.fenlazo.locator.android.receivers;

import com.fenlazo.android_location.LocationNotification;
import com.fenlazo.locator.android.services.LocationEventService;

public class LocationEventReceiver extends LocationNotification.LocationEventReceiver {

    @Override
    protected Class<? extends LocationNotification.LocationEventService> getServiceClass() {
        return LocationEventService.class;
    }
}
