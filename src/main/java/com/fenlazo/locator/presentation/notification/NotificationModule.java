/*
 * Looks up the system NotificationManager from a Context. The cast assumes that
 * NOTIFICATION_SERVICE yields that type.
 */
package com.fenlazo.locator.presentation.notification;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationModule {

    static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
