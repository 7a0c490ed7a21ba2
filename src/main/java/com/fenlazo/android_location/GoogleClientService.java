package com.fenlazo.android_location;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;

import io.reactivex.h.a_2;
import io.reactivex.y;
import io.reactivex.z;

/**
 *  The GoogleClientService defines common behavior for all services using Google services.
 */
public abstract class GoogleClientService extends Service {
    private y dispatchScheduler;
    private FusedLocationProviderClient locationClient;
    private GeofencingClient geofencingClient;

    public GoogleClientService() {
        dispatchScheduler = a_2.Of();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        prepareService();
        // prepareService runs before getNotification, so subclasses can set up state the
        // notification needs.
        startForeground(getServiceId(), getNotification());
    }

    /**
     * Customize the Service here as this is to be called before creating your Notification
     */
    public void prepareService() {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // onHandleIntent is dispatched through dispatchScheduler rather than called directly from
        // onStartCommand.
        z.bk(intent)
                .h(dispatchScheduler)
                .h(this::onHandleIntent);

        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service does not support binding.
        return null;
    }

    @SuppressLint("MissingPermission")
    protected FusedLocationProviderClient getLocationClient() {
        // Created on first use and reused for the life of the service.
        if(locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        }
        return locationClient;
    }

    protected GeofencingClient getGeofencingClient() {
        if(geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(getApplicationContext());
        }
        return geofencingClient;
    }

    /**
     * Override to provide a unique service ID for your service
     * @return the ID of the service
     */
    protected int getServiceId() {
        // The default ID is the class hash; startForeground rejects an ID of 0.
        return getClass().hashCode();
    }

    /**
     * Service must create a notification to go into the foreground
     * @return a Notification object with the appropriate information
     */
    public abstract Notification getNotification();

    protected abstract void onHandleIntent(Intent intent);
}
