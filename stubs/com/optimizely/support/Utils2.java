// Stand-in for Optimizely's device helpers (Utils2), written from the in-tree Optimizely files' calls.
package com.optimizely.support;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

public final class Utils2 {
    private static String deviceId;

    private Utils2() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** A view id without white space and lower-cased, as the editor sends them. */
    public static String formatId(String id) {
        return id == null ? null : id.replaceAll("\\s+", "").toLowerCase(java.util.Locale.US);
    }

    /** An id for this device, made once per process. */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBundleIdentifier(Context context) {
        return context.getPackageName();
    }

    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** True when the Play Store installed the app. */
    public static boolean isAppStore(Context context) {
        try {
            return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String getPlatform() {
        return "android";
    }
}
