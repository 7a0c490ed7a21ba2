/*
 * Declares the injection surface for the filtering modules: one inject method per module type plus
 * access to the ComponentNameGenerator, implemented by DaggerFilteringModuleComponent, which
 * sources everything from a LibraryComponent.
 */
package com.fenlazo.contentfiltering.dagger;

import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.BlockAppModule;
import com.fenlazo.contentfiltering.modules.CameraModule;
import com.fenlazo.contentfiltering.modules.LockAppFeaturesModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;
import com.fenlazo.contentfiltering.modules.VpnConfigModule;
import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;

@FilteringModuleScope
public interface FilteringModuleComponent {
    /**
     * Each inject method fills the given module's injected fields; DaggerFilteringModuleComponent
     * resolves the values from the library component at call time.
     */
    void injectBlockAppModule(BlockAppModule blockAppModule);
    void injectCameraModule(CameraModule cameraModule);
    void injectLockAppFeaturesModule(LockAppFeaturesModule lockAppFeaturesModule);
    void injectUninstallModule(UninstallModule uninstallModule);
    void injectVpnConfigModule(VpnConfigModule vpnConfigModule);
    void injectAutomaticSetupModule(AutomaticSetupModule automaticSetupModule);


    /**
     * Returns whatever the library component supplies, fetched again on each call.
     */
    ComponentNameGenerator getComponentNameGenerator();
}
