/*
 * Sends app breadcrumbs, custom keys and exceptions to Crashlytics through static helpers.
 * initialize sets up Fabric with a core whose aFo flag comes from the DISABLE_CRASHLYTICS config
 * value, then records fixed build keys and device keys. The message and exception paths call it
 * lazily through tryInitFabric when Fabric is not yet set up. Dialog, click and error breadcrumbs
 * all pass through logMessage, which drops a quick repeat of the previous text and appends the
 * time.
 */
package com.fenlazo.locator.util.analytics;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.fenlazo.util.android.DeviceUtils;
import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.android.time.AppTime;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import io.fabric.sdk.android.Fabric;

/**
 * Utility class that logs breadcrumbs, custom keys and exceptions to Crashlytics
 */
public final class CrashlyticsUtil {

    /**
     * Text (without the timestamp suffix) and time of the last message passed to logMessage,
     * updated even when that message was suppressed.
     */
    private static String lastMessage;
    private static long lastMessageTime;

    private CrashlyticsUtil() {
        // Suppress default constructor for noninstantiability
    }

    public static void initialize(Context context) {
        final boolean disabled = Conf.getBoolean("DISABLE_CRASHLYTICS", false);

        Crashlytics.Builder builder = new Crashlytics.Builder();
        CrashlyticsCore.Builder coreBuilder = new CrashlyticsCore.Builder();
        // turns crash reporting off when the config flag is set
        coreBuilder.aFo = disabled;
        Fabric.with(context, builder.core(coreBuilder.build()).build());

        // Setting default values
        setBuildType("release");
        setBuildVariant("brandParent");
        setBuildVersion(FenlaZoApplication.getVersion());
        setDeviceId(DeviceUtils.getDeviceId2(context));
        setDeviceOperator(DeviceUtils.getNetworkOperator(context));
        setDeviceTimeZone(DeviceUtils.getTimeZone());
    }

    /**
     * Returns true on failure, not success, so callers skip the Crashlytics call when it returns
     * true; an IllegalStateException from setup is logged and swallowed.
     */
    private static boolean tryInitFabric() {
        boolean error = false;
        try {
            if (!Fabric.isInitialized()) {
                initialize(FenlaZoApplication.getAppContext());
            }
        } catch (IllegalStateException e) {
            Log.e("couldn't init fabric: %s", e.getMessage());
            error = true;
        }
        return error;
    }

    private static void logMessage(String label, String message) {

        long messageTime = AppTime.currentTimeMillis();
        // A message is a repeat only if it equals the previous one and comes within 500 ms of it;
        // since the time is updated on every call, repeats at 0, 400 and 850 ms are all dropped
        // after the first.
        boolean duplicate = !TextUtils.isEmpty(lastMessage) && lastMessage.equals(message) && (messageTime - lastMessageTime <= 500);
        lastMessage = message;
        lastMessageTime = messageTime;
        if (!duplicate) {
            // The timestamp is appended after lastMessage is saved, so comparisons use the bare
            // text.
            message += " [timestamp: \"" + messageTime + "\"]";
            if (!tryInitFabric()) {
                Crashlytics.log(label + message);
            }
        }
    }

    public static void logDialog(Dialog dialog) {
        logMessage("  Dialog:   ", "{type: \"" + dialog.getClass().getSimpleName() + "\"}");
    }

    public static void logClick(View view) {
        int id = view.getId();
        // Views with no positive id, such as View.NO_ID, are logged as "-1" instead of a resource
        // name.
        String name = id > 0 ? view.getResources().getResourceName(id) : "-1";
        logMessage("   Click:   ", "{id: \"" + name + "\"}");
    }


    public static void logError(String message) {
        logMessage("   Error:   ", message);
        // The exception is recorded even when the breadcrumb above was dropped as a repeat.
        Crashlytics.logException(new Exception(message));
    }

    private static void setBuildType(String buildType) {
        setCustomKey("build_type", buildType);
    }

    private static void setBuildVariant(String buildVariant) {
        setCustomKey("build_variant", buildVariant);
    }

    private static void setBuildVersion(String buildVersion) {
        setCustomKey("build_version", buildVersion);
    }

    private static void setDeviceId(String deviceId) {
        setCustomKey("device_id", deviceId);
    }

    private static void setDeviceOperator(String operator) {
        setCustomKey("operator", operator);
    }

    private static void setDeviceTimeZone(String timeZone) {
        setCustomKey("time_zone", timeZone);
    }

    public static void setUserId(String userId) {
        setCustomKey("user_id", userId);
    }

    public static void setLastGroupId(String gid) {
        setCustomKey("last_group_id", gid);
    }

    public static void setLastUiAction(String action) {
        setCustomKey("last_ui_action", action);
    }

    public static void logException(Throwable throwable) {
        if (!tryInitFabric()) {
            Crashlytics.logException(throwable);
        }
    }

    /**
     * Any exception from setting a key is logged and swallowed, so one failed key does not stop
     * the keys set after it in initialize.
     */
    private static void setCustomKey(String key, String value) {
        try {
            Crashlytics.setString(key, value);
        } catch (Exception e) {
            Log.e(e);
        }
    }
}
