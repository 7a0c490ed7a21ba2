package com.fenlazo.util.android;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package manager look-ups.
 */
public class PackageUtils {
    /**
     * Asks the package manager for the package's info with no extra flags. A successful lookup
     * means the package is installed. A NameNotFoundException means it is not, and the method
     * returns false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
