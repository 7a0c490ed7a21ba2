package com.fenlazo.android_location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.fenlazo.util.android.time.AppTime;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Receives streaming location data from the Google FusedLocationApi
 */
public abstract class FusedLocationStreamingService extends GoogleClientService {
    /**
     * These three actions select the branch taken in onHandleIntent; any other action is ignored.
     */
    private static final String LOCATION_ACTION = "com.fenlazo.location" + ".action.ACTION_LOCATION_UPDATE";
    private static final String START_LOCATE = "com.fenlazo.location" + ".action.ACTION_START_LOCATE";
    private static final String STOP_LOCATE = "com.fenlazo.location" + ".action.ACTION_STOP_LOCATE";

    /**
     * Some applications require a continuous stream of location info to offer a function. Call
     * this method to begin the stream from a context.
     *
     * @param context the context in which you want to start a location request subscription. This must meet the
     *                Foreground Service requirements if the target is Android Oreo
     * @param locationServiceClass the class of the caller's {@link FusedLocationStreamingService} to attach subscription
     */
    public static void startLocating(Context context, Class<? extends FusedLocationStreamingService> locationServiceClass) {
        Intent intent = new Intent(context, locationServiceClass);
        intent.setAction(START_LOCATE);
        // A service started with startForegroundService must call startForeground shortly after;
        // GoogleClientService.onCreate does this for every subclass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Stops the flow of location details
     *
     * @param context the context from where you started the location stream
     * @param locationServiceClass the class of the caller's {@link FusedLocationStreamingService} from where the stream was started
     */
    public static void stopLocating(Context context, Class<? extends FusedLocationStreamingService> locationServiceClass) {
        Intent intent = new Intent(context, locationServiceClass);
        // STOP is also delivered by starting the service, so the service may be created only to
        // remove updates and stop.
        intent.setAction(STOP_LOCATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    protected void onHandleIntent(Intent data) {
        // Null intents and intents without an action are dropped without logging.
        if (data == null) {
            return;
        }

        String action = data.getAction();

        if (action == null) {
            return;
        }

        // Check to make sure the Google Play Services is init and functional
        PlayServicesUtil playServicesUtil = new PlayServicesUtil(getApplicationContext());
        // Every action, STOP included, is dropped while Play Services is unavailable.
        if (!playServicesUtil.isReady()) {
            Log.error("Google Play Services is not ready! Ignoring location requests");
            return;
        }

        if (STOP_LOCATE.equals(action)) {
            // Updates are removed before stopSelf, while the location client is still usable.
            stopLocationUpdates();
            stopSelf();
        } else if (START_LOCATE.equals(action)) {
            startLocationUpdates();
        } else if (LOCATION_ACTION.equals(action)) {
            handleLocationUpdate(data);
        }
    }

    /**
     * This prefers the newest fix in the delivered result. Otherwise it falls back to the cached
     * fix, which must pass the age check in getLastLocation. It returns true only when a location
     * was broadcast.
     */
    protected boolean handleLocationUpdate(Intent data) {
        Location location;

        if (LocationResult.hasResult(data)) {
            LocationResult result = LocationResult.extractResult(data);
            location = result.getLastLocation();

            if (location != null) {
                TimeUtil.convertToAppTime(location);
                LocationNotification.broadcastLocation(location);
                return true;
            }
        }

        // This path handles intents with no result, or a result whose last location is null.
        location = getLastLocation();
        if (location != null) {
            LocationNotification.broadcastLocation(location);
            return true;
        }

        Log.warn("ignoring location update");
        return false;
    }

    /**
     * Override to set maximum time before FusedLocationAPI delivers location updates
     * @return Maximum time in millis
     */
    protected long getMaxWaitTimeMillis() {
        String key = "FUSED_LOCATION_STREAM_MAX_WAIT_TIME_MILLIS";
        return Conf.getLong(key, TimeUnit.SECONDS.toMillis(6));
    }

    /**
     * Override to set number of ms to wait for received location updates before timing out
     * @return Margin time in millis
     */
    protected long getSlowestUpdateMarginMillis() {
        String key = "FUSED_LOCATION_STREAM_INTERVAL_MARGIN_MILLIS";
        return Conf.getLong(key, TimeUnit.SECONDS.toMillis(2));
    }

    /**
     * @return interval in millis that updates will be delivered Fastest
     */
    protected long getFastestUpdateMillis() {
        String key = "FUSED_LOCATION_STREAM_FASTEST_INTERVAL_MILLIS";
        return Conf.getLong(key, TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * @return interval in millis that updates will be delivered at
     */
    public long getDesiredUpdateMillis() {
        String key = "FUSED_LOCATION_STREAM_DESIRED_INTERVAL_MILLIS";
        return Conf.getLong(key, TimeUnit.SECONDS.toMillis(3));
    }

    /**
     * @return distance in meters that location updates will be delivered at
     */
    public float getSmallestDisplacement() {
        String key = "FUSED_LOCATION_STREAM_SMALLEST_DISPLACEMENT";
        return Conf.getFloat(key, 0);
    }

    /**
     * @return the location timeout to be used when using it as a criterion to accept a
     * last known location in {@link #getLastLocation})
     */
    private long getTimeoutMillis() {
        // The age cutoff for cached fixes. Defaults: 6,000 + 2,000 = 8,000 ms; with the passive
        // service's max wait, 7,200,000 + 2,000 ms.
        return getMaxWaitTimeMillis() + getSlowestUpdateMarginMillis();
    }

    /**
     * Built from overridable getters. Base defaults are 1 s fastest, 3 s interval, 0 m
     * displacement and 6 s max wait.
     */
    private LocationRequest getLocationRequest() {
        return new LocationRequest()
                .setPriority(getLocationRequestPriority())
                .setFastestInterval(getFastestUpdateMillis())
                .setInterval(getDesiredUpdateMillis())
                .setSmallestDisplacement(getSmallestDisplacement())
                .setMaxWaitTime(getMaxWaitTimeMillis());
    }

    /**
     * @return Location request priority,
     *         one of {@link LocationRequest#PRIORITY_HIGH_ACCURACY},
     *                {@link LocationRequest#PRIORITY_BALANCED_POWER_ACCURACY},
     *                {@link LocationRequest#PRIORITY_LOW_POWER},
     *                {@link LocationRequest#PRIORITY_NO_POWER}
     */
    protected int getLocationRequestPriority() {
        return LocationRequest.PRIORITY_HIGH_ACCURACY;
    }

    protected PendingIntent getLocationUpdatedIntent() {
        Intent intent = new Intent(this, getClass());
        intent.setAction(LOCATION_ACTION);
        // The same class, action and request code 0 give an equal PendingIntent on every call.
        // That lets removeLocationUpdates match the one registered in startLocationUpdates.
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    protected void startLocationUpdates() {

        int fineLocationCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Either fine or coarse permission is enough to proceed.
        if (fineLocationCheck != PackageManager.PERMISSION_GRANTED &&
                coarseLocationCheck != PackageManager.PERMISSION_GRANTED) {
            Log.warn("Location permission denied!");
            return;
        }

        // The cached fix is broadcast first, so subscribers get a location before the first
        // streamed update arrives.
        Location lastLocation = getLastLocation();

        if (lastLocation != null) {
            Log.info("broadcasting last known location from Google FusedLocationApi");
            LocationNotification.broadcastLocation(lastLocation);
        }

        try {
            Task<Void> request = getLocationClient().requestLocationUpdates(
                    getLocationRequest(),
                    getLocationUpdatedIntent()
            );
            // Tasks.await blocks the calling thread and throws if called on the main thread.
            Tasks.await(request);
        } catch (ExecutionException|InterruptedException e) {
            // A failed registration is only logged and not retried; a later START is needed.
            Log.warn("Location request failed %s", e.getMessage());
        }
    }

    protected void stopLocationUpdates() {

        try {
            Task<Void> request = getLocationClient().removeLocationUpdates(getLocationUpdatedIntent());
            Tasks.await(request);
        } catch (ExecutionException | InterruptedException e) {
            Log.warn("Location request cancellation failed %s", e.getMessage());
        }
    }

    /**
     * Returns the most accurate and timely previously detected location. If the last location time is beyond timeout
     * threshold, {@code null} will be returned. If Google Play Services fails to return a location fix, {@code null}
     * will also be returned. If location permissions are not granted, {@code null} is returned as well.
     *
     * @return the most accurate and timely previously detected location
     */
    private Location getLastLocation() {
        Location retval = null;

        int fineLocationCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (fineLocationCheck != PackageManager.PERMISSION_GRANTED &&
                coarseLocationCheck != PackageManager.PERMISSION_GRANTED) {
            Log.error("Permission denied for getting last location");
            return null;
        }

        try {

            Task<Location> request = getLocationClient().getLastLocation();
            Location location = Tasks.await(request);

            if (location != null) {
                // The fix is moved to app time first, so both sides of the age comparison use the
                // application clock.
                TimeUtil.convertToAppTime(location);
                long locationTimeMillis = location.getTime();
                // A fix is accepted only if it is strictly newer than now minus
                // getTimeoutMillis().
                if (locationTimeMillis > AppTime.currentTimeMillis() - getTimeoutMillis()) {
                    Log.info("returning last known location from google FusedLocationApi");
                    retval = location;
                } else {
                    Log.info("last known location data is too old %s", location);
                }
            } else {
                Log.error("Unable to get last location");
            }

        } catch (ExecutionException | InterruptedException e) {
            Log.error("Unable to get last location %s", e.getMessage());
        }

        return retval;
    }

}
