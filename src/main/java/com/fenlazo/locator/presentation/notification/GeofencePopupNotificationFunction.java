/*
 * RxJava mapping function that turns a Group into whatever userFinderService.findUsersInGroup
 * returns for one fixed user id, using the finder service held by a GeofencePopupNotification.
 */
package com.fenlazo.locator.presentation.notification;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.functions.Function;

public final class GeofencePopupNotificationFunction implements Function {
    private final GeofencePopupNotification geofencePopupNotification;
    private final String userId;

    public GeofencePopupNotificationFunction(GeofencePopupNotification geofencePopupNotification, String userId) {
        this.geofencePopupNotification = geofencePopupNotification;
        this.userId = userId;
    }

    @Override
    public final Object apply(Object t) {
        // Because Function is used raw, the input arrives as Object, and any value that is not a
        // Group fails here with ClassCastException.
        return (geofencePopupNotification.userFinderService.findUsersInGroup((Group) t, userId));
    }
}
