/*
 * Gathers application-level bindings: it keeps the application passed in, and its static methods
 * adapt a shake handler implementation, build a DataStore from the application and wrap the device
 * manager in a cached-manager set, which the matching factory classes call.
 */
package com.fenlazo.cni.dependencyinjection;

import android.app.Application;

import com.fenlazo.cni.retrofit.contentfiltering.CachedManager;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.util.DataStore;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.bizlogic.debug.ShakeHandler;
import com.fenlazo.locator.debugmenu.debug.impl.ShakeHandlerImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

public class ApplicationModule {
    final Application application;

    public ApplicationModule(RingApplication application) {
        this.application = application;
    }

    /**
     * Returns its argument unchanged, so requests for the ShakeHandler interface resolve to
     * ShakeHandlerImpl.
     */
    static ShakeHandler bindShakeHandler(ShakeHandlerImpl shakeHandler) {
        return shakeHandler;
    }

    @Singleton
    static DataStore provideDataStore(Application application) {
        return new DataStore(application);
    }

    /**
     * Builds a mutable HashSet with exactly one element; a null deviceManager gives a set
     * containing null rather than an empty set.
     */
    static Set<CachedManager> provideCachedManagers(DeviceManager deviceManager) {
        return new HashSet<>(Collections.singletonList(deviceManager));
    }
}
