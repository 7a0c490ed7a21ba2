/*
 * Declares the application-wide injection surface: two methods fill the injectable members of the
 * application and of ConductorActivity, and three accessors expose the device manager, the
 * enrollment state manager and the set of cached managers.
 */
package com.fenlazo.cni.dependencyinjection;

import com.fenlazo.cni.retrofit.contentfiltering.CachedManager;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.presentation.base.ConductorActivity;

import java.util.Set;

import javax.inject.Singleton;

@Singleton
public interface ApplicationComponent {
    void injectRingApplication(RingApplication application);

    void injectConductorActivity(ConductorActivity conductorActivity);

    DeviceManager deviceManager();

    EnrollmentStateManager enrollmentStateManager();

    Set<CachedManager> cachedManagers();
}
