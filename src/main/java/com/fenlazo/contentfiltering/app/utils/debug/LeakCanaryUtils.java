package com.fenlazo.contentfiltering.app.utils.debug;

import android.app.Application;

import com.squareup.a.a_2;

/**
 * Helper class used for Leak Canary.
 *
 */
public class LeakCanaryUtils {

    private static final LeakCanaryHelper helper;

    static {
        // Always the no-op implementation, so initialize and setEnable have no effect.
        helper = new LeakCanaryHelperImpl();
    }

    /**
     * Static access only; not instantiable.
     */
    private LeakCanaryUtils() {
    }

    /**
     * Initializes leak tracking for the application.
     */
    public static a_2 initialize(Application application) {
        return helper.initialize(application);
    }

    /**
     * Enables or disables leak tracking.
     */
    public static void setEnable(boolean isEnabled) {
        helper.setEnable(isEnabled);
    }
}
