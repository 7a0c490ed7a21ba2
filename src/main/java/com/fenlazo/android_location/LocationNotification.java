package com.fenlazo.android_location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.android.time.AppTime;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import java.util.concurrent.TimeUnit;

/**
 * The LocationNotification Class is a subsystem which abstracts the way locations are disseminated throughout an
 * application. It also allows location services to guarantee the uniformity of location objects broadcasted throughout
 * the system and filters duplicate locations.
 */
public final class LocationNotification {

    private static final String LOCATION_EVENT_ACTION = "com.fenlazo.location.action.ON_LOCATION_EVENT_ACTION";

    public interface Listener {
        /**
         * This callback should fire when a new Location is delivered to the Application.
         *
         * @param location A location object with valid lat/lng
         */
        void onLocationEvent(Location location);
    }

    /**
     * This static state is shared by every caller in the process and resets when the process
     * restarts.
     */
    private static Location lastNotifiedLocation = null;
    private static long nextAllowedNotifyMillis = -1;
    private static Location lastGeofenceLocation;

    private LocationNotification() {
    }

    /**
     * Broadcast a location intent to notify any subscribers
     *
     * @param location
     *            the location to broadcast
     */
    public static void broadcastLocation(Location location) {

        boolean locationIsDuplicate = false;
        long currentTime = AppTime.currentTimeMillis();

        if (currentTime > nextAllowedNotifyMillis) {
            // The exception is thrown only when both are null; a null location after an earlier
            // one is still broadcast.
            if (lastNotifiedLocation == null && location == null) {
                String msg = "You must provide at least one valid location";
                Log.error("Location Duplicate Exception: %s", msg);
                throw new IllegalArgumentException(msg);
            }

            boolean ignoreLocation = false;

            if(lastGeofenceLocation != null) {
                long geofenceLocationTime = lastGeofenceLocation.getTime();
                if(AppTime.getInstance().getCurrentTimeMillis() - geofenceLocationTime <= getSlowestLocationUpdateMillis()) {
                    ignoreLocation = true;
                    Log.info("locations were not duplicate because geofence trigger");
                }
            }

            if(!ignoreLocation) {

                if(lastNotifiedLocation != null && location != null) {
                    long timeDelta = Math.abs(lastNotifiedLocation.getTime() - location.getTime());
                    // A fix counts as a duplicate when it is within the slowest interval (60 s by
                    // default) and within 0.00005 degrees on both axes. That is about 5.5 m of
                    // latitude. The time delta is absolute, so out-of-order fixes compare the same
                    // way.
                    locationIsDuplicate = timeDelta < getSlowestLocationUpdateMillis() &&
                            Math.abs(lastNotifiedLocation.getLatitude() - location.getLatitude()) < 0.00005 &&
                            Math.abs(lastNotifiedLocation.getLongitude() - location.getLongitude()) < 0.00005;
                }
                else {
                    Log.info("locations were not duplicate.");
                }
            }
        }

        if(!locationIsDuplicate) {
            Intent i = new Intent(LOCATION_EVENT_ACTION);
            i.putExtra("location", location);
            // The package restriction keeps the broadcast inside this application.
            i.setPackage(FenlaZoApplication.getAppContext().getPackageName());
            FenlaZoApplication.getAppContext().sendBroadcast(i);

            // Only broadcast fixes become the comparison base, so suppressed duplicates do not
            // extend the window.
            lastNotifiedLocation = location;
        }

    }

    public abstract static class LocationEventService extends GoogleClientService implements Listener {

        @Override
        protected final void onHandleIntent(Intent data) {
            // The intent relayed by the receiver is carried inside the service intent
            data = (Intent) data.getParcelableExtra("receiver_intent");

            String action = data.getAction();
            if(action != null && LOCATION_EVENT_ACTION.equals(action)) {
                onLocationEvent((Location) data.getParcelableExtra("location"));
            }

            // The service stops after each event; every relayed broadcast starts it again.
            stopSelf();
        }
    }

    public abstract static class LocationEventReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent data) {
                String action = data.getAction();
                if(action != null) {
                    Log.info("Location notification received with action: %s", action);
                    if(LOCATION_EVENT_ACTION.equals(action)) {

                        /* Embed the provided intent into a service intent and relay it to the Service that will in turn
                         * run the onLocationEvent() routine */
                        Intent locationIntent = new Intent(context, getServiceClass());
                        // The whole broadcast intent travels as a parcelable extra and is
                        // unwrapped in LocationEventService.onHandleIntent.
                        locationIntent.putExtra("receiver_intent", data);

                        // The target service calls startForeground in
                        // GoogleClientService.onCreate, which startForegroundService requires.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(locationIntent);
                        } else {
                            context.startService(locationIntent);
                        }

                    }
                }
            }

        /**
         * Used when registering this receiver at runtime; it matches only location events.
         */
        public IntentFilter getIntentFilter() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(LOCATION_EVENT_ACTION);
            return intentFilter;
        }

        /**
         * Allow the calling class to provide a custom service class that can be used to handle receiver events
         * @return An implementation of LocationEvent service
         */
        protected abstract Class<? extends LocationEventService> getServiceClass();
    }

    /**
     * Get the largest period between location updates. This is for the case of locations being very close together but
     * actually valid.
     *
     * @return the slowest location update period in milliseconds
     */
    private static long getSlowestLocationUpdateMillis() {
        String key = "LOCATION_NOTIFICATION_SLOWEST_INTERVAL_SEC";
        // The config value is in seconds; the default 60 becomes 60,000 ms.
        long duration = Conf.getLong(key, 60);
        return TimeUnit.SECONDS.toMillis(duration);
    }
}
