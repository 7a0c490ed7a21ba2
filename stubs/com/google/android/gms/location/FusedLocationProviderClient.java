// Stand-in for Play services' FusedLocationProviderClient, written from the app's calls: it hands
// each request on to android.location.LocationManager (every provider but the passive one, or only
// the passive one for PRIORITY_NO_POWER) and sends each fix to the request's PendingIntent as a
// LocationResult. Registrations live for the process, like those kept by Play services.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<PendingIntent, LocationListener> registrations = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static List<String> providersFor(LocationManager manager, int priority) {
        if (priority == LocationRequest.PRIORITY_NO_POWER) {
            return Collections.singletonList(LocationManager.PASSIVE_PROVIDER);
        }
        List<String> providers = new ArrayList<>(manager.getAllProviders());
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final PendingIntent callbackIntent) {
        LocationManager manager = locationManager();
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Intent fillIn = new Intent();
                fillIn.putExtra(LocationResult.EXTRA_LOCATION_RESULT,
                        LocationResult.create(Collections.singletonList(new Location(location))));
                try {
                    callbackIntent.send(context, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    removeLocationUpdates(callbackIntent);
                }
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
        try {
            synchronized (registrations) {
                LocationListener previous = registrations.remove(callbackIntent);
                if (previous != null) {
                    manager.removeUpdates(previous);
                }
                for (String provider : providersFor(manager, request.getPriority())) {
                    // The fastest interval becomes LocationManager's minimum time, and the
                    // request's interval, expiration and number of updates are ignored, all of
                    // which Play services honours.
                    manager.requestLocationUpdates(provider, request.getFastestInterval(),
                            request.getSmallestDisplacement(), listener, Looper.getMainLooper());
                }
                registrations.put(callbackIntent, listener);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            manager.removeUpdates(listener);
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent callbackIntent) {
        LocationListener listener;
        synchronized (registrations) {
            listener = registrations.remove(callbackIntent);
        }
        if (listener != null) {
            locationManager().removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    /** The newest fix any provider of the LocationManager knows, or null. */
    public Task<Location> getLastLocation() {
        LocationManager manager = locationManager();
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null
                        || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos()
                        || (location.getElapsedRealtimeNanos() == newest.getElapsedRealtimeNanos()
                                && location.getTime() > newest.getTime()))) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest == null ? null : new Location(newest));
    }
}
