/*
 * Hands out Android SharedPreferences files, one per PreferenceFile constant, each opened in
 * private mode. A single instance is created eagerly and keeps the application context from
 * FenlaZoApplication. getPreferences rebuilds the file name from the current environment and the
 * constant's name on every call, so a change of environment leads to a different set of files.
 */
package com.fenlazo.locator.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.locator.util.Environments;

public class SharedPreferencesFactory {

    public enum PreferenceFile {

        AlertSettingsStore,
        BedtimesStore,
        ChildDashboardPreferencesStore,
        ContentFilteringStore,
        CurrentGroupStore,
        CurrentUserStore,
        DismissedAccessDetailStore,
        GcmRegistrationService,
        GeocodeCounter,
        GeofenceNotification,
        HeartbeatLossDialogFirstAppearanceMillis,
        InvitationCodeStore,
        LocationService,
        LocationSharingPreference,
        LoginService,
        OnboardingProgressStore,
        OnboardingStepStore,
        PhotoPicker,
        PopupNotification,
        RateMyAppStore,
        /**
         * The only constant built with enabled set to false; getPreferences does not check enabled
         * and still returns a file for it.
         */
        RealmKeyGenerator(false),
        ScreentimeStore,
        SetPasswordTimerStore,
        UpdateHandler,
        UserColorStore;

        public final boolean enabled;

        private PreferenceFile() {
            this(true);
        }

        private PreferenceFile(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private static final SharedPreferencesFactory instance = new SharedPreferencesFactory();
    /**
     * Read once, when the singleton is created during class initialisation.
     */
    private final Context context = FenlaZoApplication.getAppContext();

    public static SharedPreferencesFactory getInstance() {
        return instance;
    }

    private SharedPreferencesFactory() {
    }

    public final SharedPreferences getPreferences(PreferenceFile pf) {
        final String environment = Environments.get().getEnvironment();
        String env = (environment == null) ? "env" : environment;

        // With environment "staging" and BedtimesStore the file is staging_BedtimesStore; with no
        // environment it is env_BedtimesStore.
        return context.getSharedPreferences(env + "_" + pf.name(), Context.MODE_PRIVATE);
    }
}
