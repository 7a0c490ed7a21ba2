/*
 * Carries the application context and ConfigHolder into the library component and supplies a
 * DevicePolicyManager and a ComponentNameGenerator, both derived from a Context.
 */
package com.fenlazo.contentfiltering.dagger;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import com.fenlazo.contentfiltering.ConfigHolder;
import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;

import javax.inject.Singleton;

public class LibraryModule {
    Context context;
    ConfigHolder configHolder;

    public LibraryModule(Context context, ConfigHolder configHolder) {
        this.context = context;
        this.configHolder = configHolder;
    }

    /**
     * DaggerLibraryComponent wraps the device policy and component name generator bindings in
     * DoubleCheck, so each is created once per component.
     */
    @Singleton
    static DevicePolicyManager provideDevicePolicyManager(Context context) {
        return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    @Singleton
    static ComponentNameGenerator provideComponentNameGenerator(Context context) {
        return new ComponentNameGenerator(context);
    }
}
