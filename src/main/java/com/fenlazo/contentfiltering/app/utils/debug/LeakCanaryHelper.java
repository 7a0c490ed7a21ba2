package com.fenlazo.contentfiltering.app.utils.debug;

import android.app.Application;

import com.squareup.a.a_2;

/**
 * Helper interface to capture leaks using Leak Canary.
 *
 */
interface LeakCanaryHelper {

    /**
     * Initializes leak tracking for the application.
     */
    a_2 initialize(Application application);

    /***
     * Enables or disables leak tracking.
     */
    void setEnable(boolean isEnabled);
}
