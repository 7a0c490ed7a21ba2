/*
 * Extends FusedLocationStreamingService with class-targeted start and stop helpers, a component
 * that fills the NotificationChannels field, and the notification the base service asks for.
 * prepareService must inject before getNotification runs, because getNotification reads the
 * injected field.
 */
package com.fenlazo.locator.bizlogic.location.impl.service;

import android.app.Notification;
import android.content.Context;

import com.fenlazo.android_location.FusedLocationStreamingService;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.notification.NotificationChannels;
import com.fenlazo.locator.presentation.notification.RingNotifications;

import javax.inject.Inject;
import javax.inject.Singleton;

public class ActiveLocationService extends FusedLocationStreamingService {

    /**
     * Passes this class so the base helper targets ActiveLocationService rather than another
     * subclass.
     */
    public static void startLocationService(Context context) {
        startLocating(context, ActiveLocationService.class);
    }

    public static void stopLocationService(Context context) {
        stopLocating(context, ActiveLocationService.class);
    }

    /**
     * Stays null until prepareService runs the injector, so getNotification throws if it is called
     * earlier.
     */
    @Inject
    NotificationChannels notificationChannels;

    @Override
    public final void prepareService() {
        super.prepareService();
        // Each call builds a new component with new module instances.
        DaggerActiveLocationService_Injector.createInjector().inject(this);
    }
    
    @Override
    public Notification getNotification() {
        // The channel id comes from the injected NotificationChannels, and the text uses the
        // active-location message string.
        String channelId = notificationChannels.getLocationChannelId();
        return RingNotifications.createBuilder(getApplicationContext(), channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notif_active_location_message))
                .build();
    }

    @Singleton
    interface Injector {
        void inject(ActiveLocationService service);
    }
}
