/*
 * Holds fixed ComponentNames for settings, package installer, VPN dialog and system UI windows,
 * all built once when the class loads. Each one goes through createRelative, which expands a class
 * name starting with '.' against its package and keeps any other name unchanged.
 */
package com.fenlazo.contentfiltering.utils;

import android.content.ComponentName;
import android.text.TextUtils;

public class ComponentConstants {

    private ComponentConstants() {
        // Not instantiable
    }

    /**
     * No leading dot, so the class stays android.app.AlertDialog under the package
     * com.android.settings.
     */
    public static final ComponentName alertDialog = createRelative("com.android.settings", "android.app.AlertDialog");
    public static final ComponentName uninstallerActivity =
            createRelative("com.google.android.packageinstaller", "com.android.packageinstaller.UninstallerActivity");
    /**
     * The leading dot expands this to com.android.settings.DeviceAdminAdd.
     */
    public static final ComponentName deviceAdminAdd = createRelative("com.android.settings", ".DeviceAdminAdd");
    public static final ComponentName subSettings = createRelative("com.android.settings", ".SubSettings");
    public static final ComponentName accessibilitySettings =
            createRelative("com.android.settingsaccessibility", ".SettingsAccessibilityActivity");
    /**
     * '$' names a nested class; expansion gives
     * com.android.settings.Settings$SecuritySettingsActivity.
     */
    public static final ComponentName securitySettings =
            createRelative("com.android.settings", ".Settings$SecuritySettingsActivity");
    public static final ComponentName vpnDialog =
            createRelative("com.android.vpndialogs", "android.app.Dialog");
    public static final ComponentName manageDialog =
            createRelative("com.android.vpndialogs", ".ManageDialog");
    public static final ComponentName confirmDialog =
            createRelative("com.android.vpndialogs", ".ConfirmDialog");
    public static final ComponentName systemUiDialog =
            createRelative("com.android.systemui", ".statusbar.phone.SystemUIDialog");
    public static final ComponentName vpnSettings =
            createRelative("com.android.settings", ".Settings$VpnSettingsActivity");

    /**
     * A convenience method to create ComponentNames. If {@code className} begins
     * with '.' then {@code packageName} is prefixed to it.
     */
    private static ComponentName createRelative(String packageName, String className) {
        // TextUtils.isEmpty covers both null and "", so charAt(0) below always has a character to
        // read.
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("class name cannot be empty");
        }

        String fullClassName = className;
        // Only a leading dot triggers the prefix; dots elsewhere leave the name as given.
        if (className.charAt(0) == '.') {
            fullClassName = packageName + className;
        }
        return new ComponentName(packageName, fullClassName);
    }
}
