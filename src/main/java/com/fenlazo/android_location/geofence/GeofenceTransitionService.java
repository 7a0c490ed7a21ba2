/*
 * Runs as an intent-driven service that takes two kinds of input. Intents with an action add or
 * clear geofences through the Play Services geofencing client. Action-less intents are delivered
 * by the geofencing system through this service's own PendingIntent. Add and clear block on their
 * Task and then broadcast a setup change, while valid enter, dwell and exit events are
 * re-broadcast unchanged through GeofenceNotification. Adding and removing share one cached
 * PendingIntent, so a clear removes every fence registered with it.
 */
package com.fenlazo.android_location.geofence;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import com.fenlazo.android_location.GoogleClientService;
import com.fenlazo.android_location.PlayServicesUtil;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import java.util.concurrent.ExecutionException;

public abstract class GeofenceTransitionService extends GoogleClientService {

    /**
     * This is built lazily by getGeofencePendingIntent and reused for both adding and removing
     * fences.
     */
    private PendingIntent pendingIntent;

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // Play Services readiness is checked only for add and clear requests, and the
                // method returns early when it is not ready.
                PlayServicesUtil playServicesUtil = new PlayServicesUtil(this.getApplicationContext());

                if(!playServicesUtil.isReady()) {
                    Log.error("Play Services not ready. Ignoring Geofence requests");
                    return;
                }

                if ("com.fenlazo.location.action.ACTION_CLEAR_GEOFENCE".equals(action)) {
                    try {
                        // Tasks.await blocks this thread until removal finishes and may not be
                        // called on the main thread.
                        Tasks.await(getGeofencingClient().removeGeofences(getGeofencePendingIntent()));
                    } catch (ExecutionException | InterruptedException e) {
                        // A failed removal is only logged, and the change broadcast below is still
                        // sent.
                        Log.error("Failed to remove geofence %s", e.getMessage());
                    }
                    GeofenceNotification.broadcastGeofenceChanged();
                } else if ("com.fenlazo.location.action.ACTION_ADD_GEOFENCE".equals(action)) {
                    String fenceId = intent.getStringExtra("com.fenlazo.location.extra.PARAM_GEOFENCE_ID");
                    LatLng latLng = intent.getParcelableExtra("com.fenlazo.location.extra.PARAM_GEOFENCE_LATLNG");
                    // A missing radius defaults to 0, which the check below rejects.
                    float radius = intent.getFloatExtra("com.fenlazo.location.extra.PARAM_GEOFENCE_RADIUS", 0f);

                    // The intent is dropped without a broadcast unless the id, the position and a
                    // positive radius are all present.
                    if (fenceId != null && latLng != null && radius > 0f) {
                        Log.info("fenceId %s position %s radius %s", fenceId, latLng, radius);

                        // The change broadcast is sent only when registration succeeded.
                        if (addGeofence(fenceId, latLng.latitude, latLng.longitude, radius)) {
                            GeofenceNotification.broadcastGeofenceChanged();
                        }
                    }
                }
            } else {
                GeofencingEvent event = GeofencingEvent.fromIntent(intent);
                if (event != null) {
                    if (event.hasError()) {
                        Log.error("GeofencingEvent error. Code:%s", event.getErrorCode());
                    } else {
                        Log.info("GeofencingEvent received %s", event);

                        int transition = event.getGeofenceTransition();
                        // Any other transition value is ignored without a broadcast.
                        switch (transition) {
                            case Geofence.GEOFENCE_TRANSITION_ENTER:
                            case Geofence.GEOFENCE_TRANSITION_DWELL:
                            case Geofence.GEOFENCE_TRANSITION_EXIT:
                                GeofenceNotification.broadcastGeofenceEvent(intent);
                                break;
                        }
                    }
                }
            }
        }
        stopSelf();
    }


    /**
     * Builds a single fence and returns true only after the geofencing client confirms the add. It
     * returns false on a missing permission or a failed task.
     */
    private boolean addGeofence(String fenceId, double latitude, double longitude, float radius) {
        int loiteringDelay = getLoiteringDelayMillis();
        int responsiveness = getResponsivenessMillis();
        // With the defaults, dwell fires after 90000 ms inside the circle and alerts may be
        // delayed up to 30000 ms. NEVER_EXPIRE keeps the fence until it is cleared, and reusing a
        // request id replaces the existing fence.
        Geofence.Builder builder = new Geofence.Builder().setRequestId(fenceId).setCircularRegion(latitude, longitude, radius).setExpirationDuration(Geofence.NEVER_EXPIRE).setLoiteringDelay(loiteringDelay).setNotificationResponsiveness(responsiveness).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL);
        Geofence gfence = builder.build();
        GeofencingRequest.Builder requestBuilder = new GeofencingRequest.Builder();
        // A device that is already inside when the fence is added gets a dwell after the loitering
        // delay rather than an immediate enter.
        requestBuilder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL);
        requestBuilder.addGeofence(gfence);
        GeofencingRequest request = requestBuilder.build();

        // Without fine location permission, nothing is registered and the caller skips the change
        // broadcast.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.warn("Location permission denied! Cannot setup geofence");
            return false;
        } else {
            try {
                Tasks.await(getGeofencingClient().addGeofences(request, getGeofencePendingIntent()));
                return true;
            } catch (ExecutionException | InterruptedException e) {
                Log.error("Failed to add geofence %s", e.getMessage());
                return false;
            }
        }
    }

    private PendingIntent getGeofencePendingIntent() {
        if (pendingIntent != null) {
            return pendingIntent;
        }
        // The explicit component is the concrete subclass, and the missing action routes delivered
        // events to the else branch of onHandleIntent.
        Intent intent = new Intent(this, getClass());
        // Request code 0 with FLAG_UPDATE_CURRENT resolves to the same PendingIntent for this
        // component. FLAG_MUTABLE lets the system add the event extras.
        pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return pendingIntent;
    }

    private int getLoiteringDelayMillis() {
        // Falls back to 90000 ms when the key is not configured.
        return Conf.getInt("GEOFENCE_LOITERING_DELAY_MILLIS", 90000);
    }

    private int getResponsivenessMillis() {
        // Falls back to 30000 ms when the key is not configured.
        return Conf.getInt("GEOFENCE_RESPONSIVENESS_MILLIS", 30000);
    }

    private int getMinPlaceRadius() {
        return Conf.getInt("PLACE_RADIUS_MIN", 150);
    }
}
