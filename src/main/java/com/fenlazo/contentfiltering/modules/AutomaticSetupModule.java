package com.fenlazo.contentfiltering.modules;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.fenlazo.contentfiltering.accessibility.listeners.ContentFilteringHelperActivity;
import com.fenlazo.contentfiltering.dagger.FilteringModuleComponent;
import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;
import com.fenlazo.contentfiltering.utils.VpnUtils;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.contentfiltering.vpn.CfVpnService;

import javax.inject.Inject;

/**
 * The explanation text is fixed at construction. The no-arg constructor leaves it null.
 */
public class AutomaticSetupModule extends FilteringModule {

    private String adminExplanation;
    @Inject
    protected LibPreferences libPreferences;
    @Inject
    protected ComponentNameGenerator componentNameGenerator;

    public AutomaticSetupModule() {
    }

    private AutomaticSetupModule(Builder builder) {
        adminExplanation = builder.adminExplanation;
    }

    @Override
    protected final void onComponentCreated(FilteringModuleComponent component) {
        component.injectAutomaticSetupModule(this);
        libPreferences.getSetupDeviceAdminDescription().set(adminExplanation);
    }

    /**
     * Call this method whenever the user has indicated they're ready to
     * set up the phone. Opens the accessibility settings.
     *
     * @param currentContext the current activity.
     */
    public void setupPhone(Activity currentContext) {
        // All flags are written before the settings screen opens, so they are already stored when
        // the user leaves the app. Setup is marked incomplete until something sets it again.
        libPreferences.getAutoSetupActive().set(true);
        libPreferences.getAccessibilityServiceActive().set(true);
        libPreferences.getVpnServiceActive().set(true);
        libPreferences.getSetupComplete().set(false);

        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        currentContext.startActivity(intent);
    }

    /**
     * Call this to prompt the user to enable this app as device admin.
     *
     * @param currentContext the current activity.
     */
    public final void requestDeviceAdmin(Activity currentContext) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                componentNameGenerator.getDeviceAdminComponent());
        // The extra is added only when text exists, so modules built without one get the system's
        // default prompt.
        if (adminExplanation != null) {
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, adminExplanation);
        }
        currentContext.startActivity(intent);
    }

    /**
     * True whenever VpnUtils.prepare returns a non-null value.
     */
    public static boolean isVpnPrepareRequired(Activity currentContext) {
        return VpnUtils.prepare(currentContext) != null;
    }

    /**
     * Call this method to get the intent to prompt the user to request VPN permissions.
     *
     * @param context the current context (activity, fragment context or service).
     * @return the intent to request the user for the VPN.
     */
    public static Intent getHelperActivityIntent(Context context) {
        return ContentFilteringHelperActivity.createVpnIntent(context);
    }

    /**
     * Call this method to start the VPN service manually.
     *
     * @param context the current context.
     */
    public static void startVpnService(Context context) {
        context.startService(new Intent(context, CfVpnService.class));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Callers assign the public field, then call build(). The field is read only once, at that
     * point.
     */
    public static final class Builder {

        /**
         * Explanation shown by the system when asking to add the device admin.
         */
        public String adminExplanation;

        private Builder() {
        }

        public AutomaticSetupModule build() {
            return new AutomaticSetupModule(this);
        }

    }

}
