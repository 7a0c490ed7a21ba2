/*
 * Reads and writes one boolean, whether the user shares location, in the location-sharing
 * preferences file; subclasses use it through the protected methods.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import android.content.SharedPreferences;

import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;

/**
 * Location state preference 
 *
 */
public class LocationStatePreference {
    private static final String LOCATION_SHARING_PREFERENCE = "LOCATION_SHARING_PREF";

    private SharedPreferences getSharedPreferences() {
        return SharedPreferencesFactory.getInstance().getPreferences(SharedPreferencesFactory.PreferenceFile.LocationSharingPreference);
    }

    protected void setLocationSharingEnabledPreference(boolean enabled) {
        // apply() updates the value in memory at once and writes it to disk in the background.
        getSharedPreferences().edit()
                .putBoolean(LOCATION_SHARING_PREFERENCE, enabled)
                .apply();
    }

    protected boolean getLocationSharingEnabledPreference() {
        // A key that was never written counts as sharing enabled.
        return getSharedPreferences().getBoolean(LOCATION_SHARING_PREFERENCE, true);
    }
}
