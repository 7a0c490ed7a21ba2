/*
 * Ties geofence activity to app code through package-scoped broadcasts. The two static methods
 * announce either a change in geofence setup or a raw geofence event intent, nested as an extra. A
 * GeofenceEventReceiver subclass catches either broadcast and starts the GeofenceEventService
 * subclass it names, passing the broadcast along under "receiver_intent". The service unwraps it,
 * rebuilds the GeofencingEvent where there is one, and calls the matching Listener method before
 * stopping itself. Data therefore flows from broadcast to receiver to service to listener.
 */
package com.fenlazo.android_location.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.fenlazo.android_location.GoogleClientService;
import com.fenlazo.util.android.FenlaZoApplication;

/**
 * Helper class that broadcasts changes on Geofencing setup and geofence transition events,
 * and hands them over to a service for handling.
 */
public final class GeofenceNotification {

    /**
     * Only static members and nested types are used, so instances are never created.
     */
    private GeofenceNotification() {
    }

    public static void broadcastGeofenceChanged() {
        // The application context is used so these methods can be called from any component, or
        // from none.
        Context context = FenlaZoApplication.getAppContext();
        Intent i = new Intent("com.fenlazo.location.action.ON_GEOFENCE_CHANGED_ACTION");
        // Setting the package limits delivery to receivers inside this app's own package.
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    public static void broadcastGeofenceEvent(Intent intent) {
        Context context = FenlaZoApplication.getAppContext();
        Intent i = new Intent("com.fenlazo.location.action.ON_GEOFENCE_EVENT_ACTION");
        i.setPackage(context.getPackageName());
        // The whole original intent is nested so the service can later rebuild the GeofencingEvent
        // from it with GeofencingEvent.fromIntent.
        i.putExtra("geofence_event", intent);
        context.sendBroadcast(i);
    }

    /**
     * Subclasses supply the Listener callbacks, and onHandleIntent is final so the unwrapping
     * order stays fixed.
     */
    public abstract static class GeofenceEventService extends GoogleClientService implements GeofenceNotification.Listener {

        @Override
        protected final void onHandleIntent(Intent i) {
            // Precondition: the service is started by GeofenceEventReceiver.onReceive, which puts
            // the received broadcast under this key.
            Intent broadcast = i.getParcelableExtra("receiver_intent");
            String action = broadcast.getAction();

            if (action != null) {
                if ("com.fenlazo.location.action.ON_GEOFENCE_EVENT_ACTION".equals(action)) {
                    Intent intent = broadcast.getParcelableExtra("geofence_event");
                    intent.getFloatExtra("com.fenlazo.location.extra.PARAM_GEOFENCE_CONFIDENCE", 0.f);

                    // The null check skips the callback when no geofencing data can be parsed from
                    // the nested intent.
                    GeofencingEvent event = GeofencingEvent.fromIntent(intent);
                    if (event != null) {
                        StringBuilder sb = new StringBuilder();
                        // For example, an enter transition at 48.1, 11.5 yields "Entered
                        // 48.1,11.5". Transition codes other than these three add no prefix.
                        switch (event.getGeofenceTransition()) {
                            case Geofence.GEOFENCE_TRANSITION_ENTER:
                                sb.append("Entered ");
                                break;
                            case Geofence.GEOFENCE_TRANSITION_DWELL:
                                sb.append("User dwell in ");
                                break;
                            case Geofence.GEOFENCE_TRANSITION_EXIT:
                                sb.append("Exited ");
                                break;
                        }
                        Location loc = event.getTriggeringLocation();
                        sb.append(loc.getLatitude())
                                .append(",")
                                .append(loc.getLongitude());
                        onGeofenceEvent(event);
                    }
                } else if ("com.fenlazo.location.action.ON_GEOFENCE_CHANGED_ACTION".equals(action)) {
                    // This broadcast carries no payload, so the callback takes no arguments.
                    onGeofenceChanged();
                }
            }
            // This runs on every path, including a null or unrecognized action, so the service
            // stops after each intent.
            stopSelf();
        }
    }


    public interface Listener {
        void onGeofenceEvent(GeofencingEvent event);

        void onGeofenceChanged();
    }

    /**
     * Subclasses name their service class, and dynamic registrations should use getIntentFilter so
     * both handled actions arrive.
     */
    public abstract static class GeofenceEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action != null) {
                if ("com.fenlazo.location.action.ON_GEOFENCE_EVENT_ACTION".equals(action) ||
                        "com.fenlazo.location.action.ON_GEOFENCE_CHANGED_ACTION".equals(action)) {

                    Intent service = new Intent(context, getServiceClass());
                    service.putExtra("receiver_intent", intent);
                    // From API 26, background service starts are restricted, so the foreground
                    // variant is used there. That variant obliges the started service to enter the
                    // foreground promptly.
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(service);
                    } else {
                        context.startService(service);
                    }
                }
            }
        }

        /**
         * The filter matches exactly the two actions that onReceive forwards.
         */
        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.fenlazo.location.action.ON_GEOFENCE_CHANGED_ACTION");
            filter.addAction("com.fenlazo.location.action.ON_GEOFENCE_EVENT_ACTION");
            return filter;
        }

        protected abstract Class<? extends GeofenceEventService> getServiceClass();
    }
}
