package com.fenlazo.android_location;

import android.content.Intent;

import com.google.android.gms.location.LocationRequest;
import com.fenlazo.util.java.Conf;

import java.util.concurrent.TimeUnit;

/**
 * Receives passive location data from the Google FusedLocationApi
 */
public abstract class FusedLocationPassiveService extends FusedLocationStreamingService {
    /**
     * Every intent is handled once and then the service stops itself, so START registers updates
     * and the service does not stay running between deliveries.
     */
    @Override
    protected final void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        stopSelf();
    }

    @Override
    protected final void startLocationUpdates() {
        super.startLocationUpdates();
    }

    @Override
    protected final void stopLocationUpdates() {
        super.stopLocationUpdates();
    }

    @Override
    protected final boolean handleLocationUpdate(Intent data) {
        return super.handleLocationUpdate(data);
    }

    @Override
    protected int getLocationRequestPriority() {
        return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
    }

    @Override
    protected long getMaxWaitTimeMillis() {
        String key = "FUSED_LOCATION_PASSIVE_MAX_WAIT_TIME_MILLIS";
        return Conf.getLong(key, TimeUnit.HOURS.toMillis(2));
    }

    @Override
    protected long getFastestUpdateMillis() {
        String key = "FUSED_LOCATION_PASSIVE_FASTEST_INTERVAL_MILLIS";
        return Conf.getLong(key, TimeUnit.MINUTES.toMillis(45));
    }

    @Override
    public long getDesiredUpdateMillis() {
        String key = "FUSED_LOCATION_PASSIVE_DESIRED_INTERVAL_MILLIS";
        return Conf.getLong(key, TimeUnit.MINUTES.toMillis(90));
    }

    @Override
    public float getSmallestDisplacement() {
        String key = "FUSED_LOCATION_PASSIVE_SMALLEST_DISPLACEMENT";
        // The value is in meters, per the base class contract.
        return Conf.getFloat(key, 804);
    }
}
