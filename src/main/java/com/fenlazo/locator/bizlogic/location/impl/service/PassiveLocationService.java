/*
 * Extends FusedLocationPassiveService with a 5-minute update interval and a 400 smallest
 * displacement, plus start and stop helpers keyed to this class. prepareService injects
 * notificationChannels through its own component, and that must happen before getNotification
 * reads it.
 */
package com.fenlazo.locator.bizlogic.location.impl.service;

import android.app.Notification;
import android.content.Context;

import com.fenlazo.android_location.FusedLocationPassiveService;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.notification.NotificationChannels;
import com.fenlazo.locator.presentation.notification.RingNotifications;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

public class PassiveLocationService extends FusedLocationPassiveService {

    public static void startLocationService(Context context) {
        startLocating(context, PassiveLocationService.class);
    }

    public static void stopLocationService(Context context) {
        stopLocating(context, PassiveLocationService.class);
    }

    /**
     * Null until prepareService has run the injector.
     */
    @Inject
    NotificationChannels notificationChannels;
    
    @Override
    public final void prepareService() {
        super.prepareService();
        // The base preparation runs first, then a new component and modules are created on every
        // call.
        DaggerPassiveLocationService_Injector.createInjector().inject(this);
    }
    
    @Override
    public Notification getNotification() {
        // The text uses notif_active_location_message, the same string ActiveLocationService
        // shows.
        String channelId = notificationChannels.getLocationChannelId();
        return RingNotifications.createBuilder(getApplicationContext(), channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notif_active_location_message))
                .build();
    }

    @Override
    public long getDesiredUpdateMillis() {
        // 5 minutes gives 300,000 ms (5 × 60 × 1000).
        return TimeUnit.MINUTES.toMillis(5);
    }

    @Override
    public float getSmallestDisplacement() {
        // Boxes 400 and returns it as 400.0f.
        return Integer.valueOf(400).floatValue();
    }

    @Singleton
    interface Injector {
        void inject(PassiveLocationService service);
    }
}
