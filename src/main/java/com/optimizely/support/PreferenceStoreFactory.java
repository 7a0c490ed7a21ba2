package com.optimizely.support;

import android.content.Context;

/**
 * Entry point for creating a default instance of {@link PreferenceStore}
 *
 */
public final class PreferenceStoreFactory {

    /**
     * Returns a new DefaultPreferenceStore on every call; nothing is cached here.
     */
    public static PreferenceStore newPreferenceStore(Context context) {
        return new DefaultPreferenceStore(context);
    }
}
