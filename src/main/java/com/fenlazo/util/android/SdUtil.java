/*
 * Builds the application's directory path under "wm" on external storage and creates its
 * directories when possible. It returns null if any check fails, and each failure is logged with
 * its reason. The checks run in order: the app context is set, write permission is granted,
 * storage is mounted, and the storage root exists.
 */
package com.fenlazo.util.android;

import android.content.pm.PackageManager;

import com.fenlazo.util.debug.Log;

import java.io.File;

public class SdUtil {
    /**
     * Returns the full application path on the SD card, creating its directories if necessary.
     *
     * @return the full application path on the SD card, or null if it is not available
     */
    public static String getSdAppPath() {
        String result = null;

        if (FenlaZoApplication.getAppContext() != null) {
            if (FenlaZoApplication.getAppContext().checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                String externalStorageState = android.os.Environment.getExternalStorageState();
                // Only the read/write MEDIA_MOUNTED state passes, so storage mounted read-only
                // yields null.
                if (android.os.Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
                    File sdPath = android.os.Environment.getExternalStorageDirectory();
                    if (sdPath.exists()) {
                        result = sdPath.getPath() + "/wm/" + FenlaZoApplication.getName();
                        // The path is returned whatever mkdirs reports, since mkdirs also returns
                        // false when the directories already exist.
                        new File(result).mkdirs();
                    } else {
                        Log.error("Directory for SD card does not exist, can not get path for application on SD card: %s", sdPath
                                .getPath());
                    }
                } else {
                    Log.error("SD card must be present and mounted with read/write access, can not get path for application "
                            + "on SD card: %s", externalStorageState);
                }
            } else {
                Log.error("Do not have permission to write to the SD card, can not get path for application on SD card");
            }
        } else {
            Log.error("Application context not properly initialized, can not get path for application on SD card");
        }
        return result;
    }
}
