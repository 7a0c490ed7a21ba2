/*
 * Provides the app's geofence transition service and static helpers that send it add and clear
 * requests. Callers use clearGeofences or addGeofence to start the service with an action Intent.
 * prepareService injects NotificationChannels, which getNotification needs to build the
 * notification on the geofence channel.
 */
package com.fenlazo.locator.bizlogic.geofence.impl.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fenlazo.android_location.geofence.CircularGeofence;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.notification.NotificationChannels;
import com.fenlazo.locator.presentation.notification.NotificationModule;
import com.fenlazo.locator.presentation.notification.RingNotifications;
import com.fenlazo.util.android.FenlaZoApplication;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class GeofenceTransitionService extends com.fenlazo.android_location.geofence.GeofenceTransitionService {

    /**
     * Implemented by DaggerGeofenceTransitionService_Injector, which prepareService builds on each
     * call.
     */
    @ActivityScope
    interface Injector {
        void inject(GeofenceTransitionService service);
    }

    /**
     * Null until prepareService runs; getNotification dereferences it.
     */
    @Inject
    NotificationChannels notificationChannels;

    /**
     * Calls the superclass first, then builds the injector. The ServicesComponent lookup throws
     * NullPointerException when no component is available.
     */
    @Override
    public final void prepareService() {
        super.prepareService();

        DaggerGeofenceTransitionService_Injector.Builder builder = DaggerGeofenceTransitionService_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.notificationModule == null) {
            builder.notificationModule = new NotificationModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        new DaggerGeofenceTransitionService_Injector(builder).inject(this);
    }

    /**
     * Uses the application context, with the app name as the title and the geofence channel name
     * string as the text.
     */
    @Override
    public Notification getNotification() {
        String channelId = notificationChannels.getGeofenceChannelId();
        return RingNotifications.createBuilder(getApplicationContext(), channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notif_geofence_channel_name))
                .build();
    }

    /**
     * Takes the application context from FenlaZoApplication, so callers need no Activity or
     * Service of their own.
     */
    public static void clearGeofences() {
        Context context = FenlaZoApplication.getAppContext();
        Intent intent = new Intent(context, GeofenceTransitionService.class);
        intent.setAction("com.fenlazo.location.action.ACTION_CLEAR_GEOFENCE");
        // From Android O (API 26) apps in the background may not start services with startService,
        // so startForegroundService is used there. The started service must then call
        // startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }

    public static void addGeofence(CircularGeofence geofence) {
        Context context = FenlaZoApplication.getAppContext();
        Intent intent = new Intent(context, GeofenceTransitionService.class);
        intent.setAction("com.fenlazo.location.action.ACTION_ADD_GEOFENCE");
        // The service has to read the id, position and radius back under these same extra keys.
        intent.putExtra("com.fenlazo.location.extra.PARAM_GEOFENCE_ID", geofence.getFenceId());
        intent.putExtra("com.fenlazo.location.extra.PARAM_GEOFENCE_LATLNG", geofence.getPosition());
        intent.putExtra("com.fenlazo.location.extra.PARAM_GEOFENCE_RADIUS", geofence.getRadius());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }
}
