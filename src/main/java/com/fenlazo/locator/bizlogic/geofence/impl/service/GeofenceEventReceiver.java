/*
 * Points the geofence event receiver at GeofenceEventIntentService, so events it receives are
 * handled by that service.
 */
package com.fenlazo.locator.bizlogic.geofence.impl.service;

import com.fenlazo.android_location.geofence.GeofenceNotification;

public class GeofenceEventReceiver extends GeofenceNotification.GeofenceEventReceiver {
    @Override
    protected Class<? extends GeofenceNotification.GeofenceEventService> getServiceClass() {
        return GeofenceEventIntentService.class;
    }
}
