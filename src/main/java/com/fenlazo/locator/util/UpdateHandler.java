/*
 * Reads the app's current version code from the package manager and keeps a previous version code
 * in a shared preferences file under "prev_version_code". The getters are independent; the stored
 * code changes only through setPreviousVersionCode.
 */
package com.fenlazo.locator.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;

/**
 * Use this to properly handle a new version of the application as an upgrade.
 */
public class UpdateHandler {
    private final Context context;



    public UpdateHandler(Context context) {
        this.context = context;
    }

    /**
     * Throws NameNotFoundException if the package lookup fails.
     */
    public int getCurrentVersionCode() throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(
                context.getPackageName(), 0).versionCode;
    }

    public int getPreviousVersionCode() {
        // Returns -1 until setPreviousVersionCode has stored a value.
        return getPref().getInt("prev_version_code", -1);
    }

    public void setPreviousVersionCode(int versionCode) {
        // apply saves in the background without blocking the caller.
        getPref().edit().putInt("prev_version_code",versionCode).apply();
    }

    private SharedPreferences getPref(){
        return SharedPreferencesFactory.getInstance().getPreferences(SharedPreferencesFactory.PreferenceFile.UpdateHandler);
    }


    public interface Callback {
    }
}
