/*
 * Static entry point that holds library-wide state. initialize builds the dependency component
 * from a context and caches the preferences, the accessibility checker, the DevicePolicyManager
 * and the device admin component. setConfig stores a Config. The two calls may come in either
 * order: whichever runs second attaches every configured module to the component and runs the
 * ConfigChecker's validate. The status queries mix stored preference flags with live system
 * checks, and they read the cached fields, so they need initialize to have run first.
 */
package com.fenlazo.contentfiltering;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.b.a.a.h;
import com.fenlazo.contentfiltering.accessibility.AccessibilityStatusChecker;
import com.fenlazo.contentfiltering.dagger.DaggerWrapper;
import com.fenlazo.contentfiltering.dagger.LibraryComponent;
import com.fenlazo.contentfiltering.logging.LogLevel;
import com.fenlazo.contentfiltering.modules.FilteringModule;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.contentfiltering.vpn.CfVpnService;

import java.util.ArrayList;
import java.util.List;

public class ContentFiltering {

    private static Config config;
    private static boolean initialized = false;
    private static LibraryComponent libraryComponent;
    private static LibPreferences libPreferences;
    private static AccessibilityStatusChecker accessibilityStatusChecker;
    private static DevicePolicyManager devicePolicyManager;
    private static ComponentName deviceAdminComponent;

    /**
     * The lambda reads the static config each time it is called. The component built in initialize
     * therefore sees the log level of a Config set later, and it reports NONE until one exists.
     */
    private static ConfigHolder configHolder = () -> config != null ? config.logLevel : LogLevel.NONE;

    private ContentFiltering() {
    }

    public static void initialize(Context context) {
        initialized = true;
        libraryComponent = DaggerWrapper.createLibraryComponent(context, configHolder);
        libPreferences = libraryComponent.getLibPreferences();
        accessibilityStatusChecker = libraryComponent.getAccessibilityStatusChecker();
        devicePolicyManager = libraryComponent.getDevicePolicyManager();
        deviceAdminComponent = libraryComponent.getComponentNameGenerator().getDeviceAdminComponent();

        // This handles setConfig having been called before initialize. Modules stored earlier are
        // attached here, once the component exists.
        if (config != null) {
            //If initialize is called when we already have modules configured
            for (FilteringModule module : config.modules) {
                module.attach(libraryComponent);
            }
            libraryComponent.getConfigChecker().validate();
        }
    }

    public static void setConfig(Config config) {
        ContentFiltering.config = config;

        // Before initialize, the config is only stored. After it, each setConfig call attaches the
        // new config's modules and revalidates, and it does not detach modules attached for an
        // earlier config.
        if (initialized) {
            for (FilteringModule module : ContentFiltering.config.modules) {
                module.attach(libraryComponent);
            }
            libraryComponent.getConfigChecker().validate();
        }
    }

    public static boolean isSetup() {
        h<Boolean> isSetupComplete = libPreferences.getSetupComplete();
        // The stored setup flag is only ever raised here, never cleared. A true result can
        // therefore come from an earlier call even when device admin or VPN is off now.
        if (isDeviceAdminEnabled() && isVpnEnabled()) {
            isSetupComplete.set(true);
        }
        return isSetupComplete.get();
    }

    public static boolean isSetupIncomplete() {
        // Returns true if any of the four checks fails. Because of short-circuiting,
        // checkStatusIfRunning is only reached when the first three pass, and isVpnEnabled has
        // already called it once.
        return !isAccessibilityEnabled() || !isDeviceAdminEnabled() || !isVpnEnabled() || !CfVpnService.checkStatusIfRunning(libraryComponent.getAppContext());
    }

    public static boolean isAccessibilityEnabled() {
        // Needs both the stored accessibility-active flag and the system setting that lists the
        // service as enabled.
        return libPreferences.getAccessibilityServiceActive().get() && accessibilityStatusChecker.isServiceEnabled();
    }

    public static boolean isAccessibilityServiceEnabled() {
        return accessibilityStatusChecker.isServiceEnabled();
    }

    public static boolean isDeviceAdminEnabled() {
        return devicePolicyManager.isAdminActive(deviceAdminComponent);
    }

    public static boolean isVpnEnabled() {
        // Unlike isVpnExpectedToBeRunning, this needs the tunnel established (the flag CfVpnService
        // writes) and the service reporting itself running.
        return libPreferences.getVpnServiceEnabled().get() && CfVpnService.checkStatusIfRunning(libraryComponent.getAppContext());
    }

    public static boolean isVpnExpectedToBeRunning() {
        // Only the stored flag is read, with no live check on the service.
        return libPreferences.getVpnServiceActive().get();
    }

    public static void tearDown() {
    }

    public static void onReset() {
    }

    /**
     * The modules field holds the builder's own list rather than a copy, so addModule calls made
     * after build also change the built Config.
     */
    public static final class Config {
        private final List<FilteringModule> modules;
        private final LogLevel logLevel;
        private ErrorLogger errorLogger;

        private Config(Builder builder) {
            this.logLevel = builder.logLevel;
            this.modules = builder.modules;
            this.errorLogger = builder.errorLogger;
        }

        public static Config.Builder builder(Context context) {
            return new Config.Builder(context);
        }

        public static final class Builder {
            private List<FilteringModule> modules = new ArrayList<>();
            private ErrorLogger errorLogger;
            /**
             * This is a public field and is set directly. It defaults to NONE.
             */
            public LogLevel logLevel = LogLevel.NONE;

            private Builder(Context context) {
                // The context is only checked and is not stored.
                if (!(context instanceof Application)) {
                    throw new IllegalArgumentException("Must pass an application context.");
                }
            }

            public final Builder addModule(FilteringModule module) {
                this.modules.add(module);
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }

        public interface ErrorLogger {
        }
    }

}
