// Stand-in for Play services' GeofencingClient, written from the app's calls. It keeps the fences
// registered in this process, listens to android.location.LocationManager, works out enter, exit
// and dwell from each fix by distance against each fence's radius, and sends the fence's
// PendingIntent an intent that GeofencingEvent.fromIntent reads back.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    private static final int UNKNOWN = 0;
    private static final int INSIDE = 1;
    private static final int OUTSIDE = 2;

    /** Registered fences by request id, for the whole process. */
    private static final Map<String, Fence> fences = new LinkedHashMap<>();
    private static LocationManager listeningManager;

    private static final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static final class Fence {
        final ParcelableGeofence geofence;
        final PendingIntent pendingIntent;
        final Context context;
        final int initialTrigger;
        final long expiresAt;
        int state = UNKNOWN;
        long enteredAt;
        boolean dwellArmed;
        boolean dwellSent;

        Fence(ParcelableGeofence geofence, PendingIntent pendingIntent, Context context, int initialTrigger, long now) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.context = context;
            this.initialTrigger = initialTrigger;
            this.expiresAt = geofence.expirationDuration < 0 ? Long.MAX_VALUE : now + geofence.expirationDuration;
        }

        boolean wants(int transition) {
            return (geofence.transitionTypes & transition) != 0;
        }
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        if (pendingIntent == null) {
            return Tasks.forException(new IllegalArgumentException("PendingIntent can not be null."));
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        long now = SystemClock.elapsedRealtime();
        synchronized (fences) {
            for (Geofence geofence : request.getGeofences()) {
                ParcelableGeofence g = (ParcelableGeofence) geofence;
                // No limit on the number of fences, unlike Play services, which refuses more than
                // 100 active fences per app.
                fences.put(g.requestId, new Fence(g, pendingIntent, context, request.getInitialTrigger(), now));
            }
            try {
                if (listeningManager != manager) {
                    if (listeningManager != null) {
                        listeningManager.removeUpdates(fixListener);
                    }
                    for (String provider : FusedLocationProviderClient.providersFor(manager,
                            LocationRequest.PRIORITY_HIGH_ACCURACY)) {
                        // Providers are polled with no time or distance floor and notification
                        // responsiveness is unused, while Play services may delay alerts up to
                        // that responsiveness to save power.
                        manager.requestLocationUpdates(provider, 0L, 0f, fixListener, Looper.getMainLooper());
                    }
                    listeningManager = manager;
                }
            } catch (SecurityException e) {
                for (Geofence geofence : request.getGeofences()) {
                    fences.remove(geofence.getRequestId());
                }
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (fences) {
            Iterator<Fence> it = fences.values().iterator();
            while (it.hasNext()) {
                if (it.next().pendingIntent.equals(pendingIntent)) {
                    it.remove();
                }
            }
            stopListeningIfEmpty();
        }
        return Tasks.forResult(null);
    }

    private static void stopListeningIfEmpty() {
        if (fences.isEmpty() && listeningManager != null) {
            listeningManager.removeUpdates(fixListener);
            listeningManager = null;
        }
    }

    static void onFix(Location location) {
        long now = location.getElapsedRealtimeNanos() > 0
                ? location.getElapsedRealtimeNanos() / 1000000L : SystemClock.elapsedRealtime();
        // Events to send, grouped by PendingIntent and then by transition.
        Map<PendingIntent, Map<Integer, ArrayList<ParcelableGeofence>>> events = new LinkedHashMap<>();
        Map<PendingIntent, Context> contexts = new LinkedHashMap<>();
        float[] distance = new float[1];
        synchronized (fences) {
            Iterator<Fence> it = fences.values().iterator();
            while (it.hasNext()) {
                Fence fence = it.next();
                // Expired fences are dropped only when a fix arrives, while Play services removes
                // them when their duration runs out.
                if (now >= fence.expiresAt) {
                    it.remove();
                    continue;
                }
                ParcelableGeofence g = fence.geofence;
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), g.latitude, g.longitude, distance);
                boolean inside = distance[0] <= g.radius;
                List<Integer> transitions = new ArrayList<>();
                if (fence.state == UNKNOWN) {
                    if (inside) {
                        if ((fence.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                            transitions.add(Geofence.GEOFENCE_TRANSITION_ENTER);
                        }
                        fence.dwellArmed = (fence.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_DWELL) != 0;
                        fence.enteredAt = now;
                    } else if ((fence.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                        transitions.add(Geofence.GEOFENCE_TRANSITION_EXIT);
                    }
                } else if (inside && fence.state == OUTSIDE) {
                    transitions.add(Geofence.GEOFENCE_TRANSITION_ENTER);
                    fence.dwellArmed = true;
                    fence.dwellSent = false;
                    fence.enteredAt = now;
                } else if (!inside && fence.state == INSIDE) {
                    transitions.add(Geofence.GEOFENCE_TRANSITION_EXIT);
                    fence.dwellArmed = false;
                }
                fence.state = inside ? INSIDE : OUTSIDE;
                if (inside && fence.dwellArmed && !fence.dwellSent && now - fence.enteredAt >= g.loiteringDelay) {
                    transitions.add(Geofence.GEOFENCE_TRANSITION_DWELL);
                    fence.dwellSent = true;
                }
                for (Integer transition : transitions) {
                    if (!fence.wants(transition)) {
                        continue;
                    }
                    Map<Integer, ArrayList<ParcelableGeofence>> byTransition = events.get(fence.pendingIntent);
                    if (byTransition == null) {
                        byTransition = new LinkedHashMap<>();
                        events.put(fence.pendingIntent, byTransition);
                        contexts.put(fence.pendingIntent, fence.context);
                    }
                    ArrayList<ParcelableGeofence> list = byTransition.get(transition);
                    if (list == null) {
                        list = new ArrayList<>();
                        byTransition.put(transition, list);
                    }
                    list.add(g);
                }
            }
            stopListeningIfEmpty();
        }
        for (Map.Entry<PendingIntent, Map<Integer, ArrayList<ParcelableGeofence>>> entry : events.entrySet()) {
            for (Map.Entry<Integer, ArrayList<ParcelableGeofence>> event : entry.getValue().entrySet()) {
                Intent fillIn = new Intent();
                fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, event.getKey().intValue());
                fillIn.putParcelableArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_LIST, event.getValue());
                fillIn.putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, new Location(location));
                try {
                    entry.getKey().send(contexts.get(entry.getKey()), 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    synchronized (fences) {
                        fences.values().removeIf(f -> f.pendingIntent.equals(entry.getKey()));
                        stopListeningIfEmpty();
                    }
                }
            }
        }
    }
}
