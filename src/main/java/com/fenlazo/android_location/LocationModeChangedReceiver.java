package com.fenlazo.android_location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receiver for android.location.MODE_CHANGED intents
 */
public abstract class LocationModeChangedReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions are ignored.
        if(LocationManager.MODE_CHANGED_ACTION.equals(action)) {
            checkLocationState(context);
        }
    }

    /**
     * Registers this receiver for location mode changes and seeds the initial state.
     *
     * @param context the context to register with
     */
    public final void register(Context context) {
        context.registerReceiver(this, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
        checkLocationState(context);
    }

    /**
     * Determines whether location permissions/settings have changed since the last call to this method and,
     * if so, calls onLocationStateChanged(boolean, boolean). It should only be necessary to call this method
     * if you wish to seed the initial state. The current implementation checks permissions/location service state
     * every time the LocationModeChangedReceiver.onReceive() method receives a location mode change.
     *
     * @param context the receiver's context
     */
    public final void checkLocationState(Context context) {
        LocationSettingsUtil locationSettingsUtil = new LocationSettingsUtil(context);
        // Each concrete subclass keeps its own preferences file, keyed by its class name, so
        // subclasses track state independently.
        SharedPreferences prefs = context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);

        boolean permissionsEnabled =
                locationSettingsUtil.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                locationSettingsUtil.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);

        // The default equals the current value, so a missing key reads as unchanged. The
        // contains() checks below tell "missing" apart from "unchanged".
        boolean isFirstRun = prefs.getBoolean("location_permission", permissionsEnabled) == permissionsEnabled;
        boolean isInitialized = prefs.contains("location_permission");

        boolean locationEnabled = locationSettingsUtil.isLocationServiceEnabled();
        // isFirstRun stays true only if both stored values match the current ones.
        isFirstRun = prefs.getBoolean("location_mode", locationEnabled) == locationEnabled && isFirstRun;
        isInitialized = isInitialized && prefs.contains("location_mode");

        // Only notify when a stored state is missing or differs from the current one
        if(isInitialized && isFirstRun) {
            return;
        }

        // The new state is stored before notifying, so a repeat call with the same state returns
        // early.
        prefs
                .edit()
                .putBoolean("location_permission", permissionsEnabled)
                .putBoolean("location_mode", locationEnabled)
                .apply();

        onLocationStateChanged(permissionsEnabled, locationEnabled);
    }

    /**
     * Called when a change to location permission or location service settings occurs
     * @param permissionsEnabled true if permissions are enabled
     * @param modeEnabled true if location mode is enabled
     */
    public abstract void onLocationStateChanged(boolean permissionsEnabled, boolean modeEnabled);
}
