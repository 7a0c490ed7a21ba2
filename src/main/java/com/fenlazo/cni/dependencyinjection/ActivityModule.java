/*
 * Holds the activity passed in so ActivityModule_ProvidesActivityFactory can return it.
 */
package com.fenlazo.cni.dependencyinjection;

import android.app.Activity;

public class ActivityModule {
    final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
