/*
 * Single shared instance that gives access to the content-filtering SharedPreferences file and
 * records per-child success flags in it.
 */
package com.fenlazo.cni.contentfiltering;

import android.content.SharedPreferences;

import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;

public final class ContentFilteringStore {
    public static final ContentFilteringStore INSTANCE = new ContentFilteringStore();

    public static ContentFilteringStore getInstance() {
        return INSTANCE;
    }

    public final SharedPreferences getPrefs() {
        return SharedPreferencesFactory.getInstance().getPreferences(SharedPreferencesFactory.PreferenceFile.ContentFilteringStore);
    }

    public final void setCFSuccessStatus(String childId) {
        // For child id 42 the key is CF_SUCCESS_STATUS_42; the value is always true, and apply
        // writes it asynchronously.
        getPrefs().edit().putBoolean(String.format("CF_SUCCESS_STATUS_%s", childId), true).apply();
    }
}
