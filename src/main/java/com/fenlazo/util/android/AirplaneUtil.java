/*
 * Picks the airplane-mode settings key: a literal name below API 17, otherwise the Settings.Global
 * constant.
 */
package com.fenlazo.util.android;

import android.annotation.SuppressLint;
import android.os.Build;

public class AirplaneUtil {
    @SuppressLint("NewApi")
    public static final String airplaneModeSetting =
              Build.VERSION.SDK_INT < 17
            ? "airplane_mode_on"
            : android.provider.Settings.Global.AIRPLANE_MODE_ON;
}
