/*
 * Fetches remote configuration and turns two remote version numbers into upgrade prompts.
 * checkUpgrade reads the values that are currently active, so freshly fetched ones count only
 * after activateFetched has run. Its result is kept in two static flags, read through isShowForced
 * and isShowSuggested.
 */
package com.fenlazo.contentfiltering.app.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.fenlazo.contentfiltering.app.R;

public class FirebaseUtils {

    private static boolean forcedUpgradeShown = false;
    private static boolean suggestedUpgradeShown = false;

    private FirebaseUtils() {
    }

    public static void initializeRemoteConfig(OnCompleteListener<Void> onCompleteListener) {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.buH = false;
        final FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        firebaseRemoteConfig.setConfigSettings(configSettings);

        // The XML resource supplies a default for any key the fetch does not provide.
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // A cache expiration of 0 seconds asks for fresh values on each call, and the caller's
        // listener receives the fetch result.
        firebaseRemoteConfig.fetch(0L).addOnCompleteListener(onCompleteListener);
    }

    public static void activateFetched() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.wt();
    }

    public static void checkUpgrade() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        final long forceUpgradeVersion = firebaseRemoteConfig.getLong("forced_upgrade");
        final long suggestedUpgradeVersion = firebaseRemoteConfig.getLong("suggested_upgrade");

        // 1000000 is the current version code
        if (1000000L < forceUpgradeVersion) {
            forcedUpgradeShown = true;
        } else if (1000000L < suggestedUpgradeVersion) {
            suggestedUpgradeShown = true;
        }
    }

    public static boolean isShowForced() {
        return forcedUpgradeShown;
    }

    public static boolean isShowSuggested() {
        return suggestedUpgradeShown;
    }

}
