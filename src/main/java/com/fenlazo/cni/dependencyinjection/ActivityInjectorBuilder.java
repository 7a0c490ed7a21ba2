package com.fenlazo.cni.dependencyinjection;

import android.app.Activity;

import dagger.android.AndroidInjector;

/**
 * Base injector builder for android activities.
 *
 * @param <T> associated with activity type
 */
public abstract class ActivityInjectorBuilder<T extends Activity> extends AndroidInjector.Builder {
    /**
     * Casts unchecked: an instance that is not a T fails with ClassCastException in
     * injectActivity, not here.
     */
    @Override
    public void seedInstance(Object instance) {
        injectActivity((T) instance);
    }

    /**
     * Builds an ActivityModule around the activity; the module is not kept by this builder.
     */
    public void injectActivity(T activity) {
        Object[] logArgs = {activity.getClass().getSimpleName()};
        new ActivityModule(activity);
    }
}
