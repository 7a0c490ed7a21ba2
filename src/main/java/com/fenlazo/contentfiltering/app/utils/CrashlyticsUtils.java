/*
 * Sets up crash reporting once at startup. It reads the DISABLE_CRASHLYTICS flag, builds the
 * reporting kit with it, registers the kits with the application, then tags reports with build and
 * device details.
 */
package com.fenlazo.contentfiltering.app.utils;

import android.app.Application;

import com.a.a.a_2;
import com.a.a.c.i;
import com.fenlazo.util.android.DeviceUtils;
import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.java.Conf;

import io.fabric.sdk.android.c;

public final class CrashlyticsUtils {

    private CrashlyticsUtils() {
    }

    public static void initialize(Application application) {
        // The flag defaults to false, so reporting stays on unless the configuration sets it.
        boolean disableCrashlytics = Conf.getBoolean("DISABLE_CRASHLYTICS", false);
        i.a_2 coreBuilder = new i.a_2();
        coreBuilder.aFo = disableCrashlytics;
        a_2 crashlytics = new a_2.a_3()
                .a(coreBuilder.nM())
                .mX();
        c.a(application, crashlytics);
        c.a(application, new com.a.a.a.a_2());

        // set the default values
        setBuildType("release");
        setBuildVersion(FenlaZoApplication.getVersion());

        setDeviceId(DeviceUtils.getDeviceId2(application));
        setDeviceOperator(DeviceUtils.getNetworkOperator(application));
        setDeviceTimeZone(DeviceUtils.getTimeZone());
    }

    /**
     * Each value is written under a fixed string key through a private setter, so only initialize
     * sets them. The build type is always "release", whatever the build.
     */
    private static void setDeviceId(String deviceId) {
        a_2.setString("device_id", deviceId);
    }

    private static void setDeviceOperator(String deviceOperator) {
        a_2.setString("operator", deviceOperator);
    }

    private static void setDeviceTimeZone(String deviceTimeZone) {
        a_2.setString("time_zone", deviceTimeZone);
    }

    private static void setBuildType(String buildType) {
        a_2.setString("build_type", buildType);
    }

    private static void setBuildVersion(String buildVersion) {
        a_2.setString("build_version", buildVersion);
    }

}
