/*
 * Resets library state for uninstall: each public method clears one group of LibPreferences
 * entries or drops the device-admin role. The device-admin ComponentName is fetched once when the
 * module is attached, and both injected fields are also set then, so every method needs the module
 * attached first. The methods are independent of each other, and the caller decides which ones to
 * run and in what order.
 */
package com.fenlazo.contentfiltering.modules;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.fenlazo.contentfiltering.dagger.FilteringModuleComponent;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import java.util.ArrayList;

import javax.inject.Inject;

public class UninstallModule extends FilteringModule {

    @Inject
    protected LibPreferences libPreferences;
    @Inject
    protected DevicePolicyManager devicePolicyManager;
    private ComponentName deviceAdminComponent;

    @Override
    protected final void onComponentCreated(FilteringModuleComponent component) {
        component.injectUninstallModule(this);
        // Resolved once at attach and reused by removeDeviceAdmin for both the activity check and
        // the removal.
        deviceAdminComponent = component.getComponentNameGenerator().getDeviceAdminComponent();

    }

    /**
     * Clear whatever state related to accessibility.
     */
    public final void clearAccessibilityState() {
        libPreferences.getAccessibilityServiceActive().set(false);
        libPreferences.getWebShieldEnabled().set(false);
    }

    /**
     * Remove this app as device admin if it is active.
     */
    public final void removeDeviceAdmin() {
        // removeActiveAdmin is only called while the admin is active; otherwise the method does
        // nothing.
        if (devicePolicyManager.isAdminActive(deviceAdminComponent)) {
            devicePolicyManager.removeActiveAdmin(deviceAdminComponent);
        }
    }

    /**
     * Clear whatever state related to vpn.
     */
    public final void clearVpnState() {
        libPreferences.getVpnServiceActive().set(false);
        // Resets use an empty string and an empty list rather than null.
        libPreferences.getEdnsIdentifier().set("");
        libPreferences.getDnsServers().set(new ArrayList<String>());
    }

    /**
     * Leaves the setup-sent flag alone, which clearSetupSent resets on its own.
     */
    public final void clearSetupState() {
        libPreferences.getSetupError().set(false);
        libPreferences.getSetupComplete().set(false);
    }

    public final void clearSetupSent() {
        libPreferences.getSetupSent().set(false);
    }

}
