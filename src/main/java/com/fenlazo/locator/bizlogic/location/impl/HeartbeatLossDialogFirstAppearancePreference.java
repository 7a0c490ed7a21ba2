/*
 * Keeps one millisecond value per key in the preference file from SharedPreferencesFactory, using
 * -1 as the marker for no value.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import android.content.SharedPreferences;

import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;

public final class HeartbeatLossDialogFirstAppearancePreference {
    private HeartbeatLossDialogFirstAppearancePreference(){

    }


    public static void setFirstAppearanceMillis(String groupUserId, long firstAppearanceMillis) {
        // Only the first value sticks: set(k, 1000) stores 1000, and a later set(k, 2000) leaves
        // 1000 until clearFirstAppearance resets it.
        if(getFirstAppearanceMillis(groupUserId) == -1) {
            getSharedPreferences().edit().putLong(groupUserId, firstAppearanceMillis).apply();
        }
    }

    public static void clearFirstAppearance(String groupUserId) {
        // Writing -1 reads back the same as a missing key.
        getSharedPreferences().edit().putLong(groupUserId, -1).apply();
    }

    static long getFirstAppearanceMillis(String groupUserId) {
        return getSharedPreferences().getLong(groupUserId, -1);
    }

    private static SharedPreferences getSharedPreferences() {
        return SharedPreferencesFactory.getInstance().getPreferences(SharedPreferencesFactory.PreferenceFile.HeartbeatLossDialogFirstAppearanceMillis);
    }



}
