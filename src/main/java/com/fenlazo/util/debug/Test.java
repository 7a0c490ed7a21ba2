/*
 * Reports failed assertions. Each failure finds its caller's location, logs an error only the
 * first time that location fails, and shows a popup with a stack trace every time when
 * "popup.assert" is on. On a location's first failure it also builds a report holding the version,
 * timestamp, message and stack trace, in JSON with device details when configured.
 * reportedLocations is the shared state that keeps each location to one log entry.
 */
package com.fenlazo.util.debug;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fenlazo.util.android.DeviceUtils;
import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.android.Popup;
import com.fenlazo.util.java.Conf;
import com.fenlazo.util.java.TimeUtil;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("WeakerAccess")
public class Test {
    /**
     * Grows by one entry per distinct failing location and is never cleared, so a location logs
     * once per process.
     */
    private static Set<String> reportedLocations = new HashSet<String>();

    /**
     * A true condition does nothing.
     */
    public static void assertCondition(boolean condition, String message) {
        reportFailure(condition, message);
    }

    public static void fail(String message) {
        reportFailure(false, message);
    }

    public static void failWithCause(String message, Throwable cause) {
        // For example "bad state caused by java.lang.IllegalStateException: x".
        reportFailure(false, message + " caused by " + cause.toString());
    }

    private static void reportFailure(boolean condition, String message) {
        if (!condition) {

            String where = Log.callerLocation();
            boolean exists;
            if (reportedLocations.contains(where)) {
                exists = true;
            } else {
                exists = false;
                reportedLocations.add(where);
            }

            // BUILD STACK TRACE
            StringBuilder sb = new StringBuilder();
            // Starts at index 2, skipping reportFailure and the public method that called it, so
            // the trace begins at the caller.
            StackTraceElement[] stack = new Exception().getStackTrace();
            for (int i = 2; i < stack.length; ++i) {
                sb.append("\n");
                sb.append("   at ");
                sb.append(stack[i].toString());
            }

            StringBuilder msg = new StringBuilder();
            msg.append("[").append(where).append("]");
            String ts = TimeUtil.formatTimestamp(TimeUtil.currentTimeMillis());

            // only the first failure at a location is logged
            if (!exists) Log.error("Unexpected condition @ " + msg.toString() + " " + message);

            if(Conf.getBoolean("popup.assert", false)) {
                Popup.show("Assertion failed", msg.toString()+ "\n" + ts + "\n" + message + "\n" + sb.toString());
            }

            if (!exists) {
                String ver = "[" + FenlaZoApplication.getVersion() + "]";
                String theMessage = (("ASSERTION FAILED @ "+where+" @ "+ver+" @ "+ts+" "+ message+ sb.toString()));
                // In JSON mode every field value goes through quote, so messages and stack traces
                // with quotes or newlines stay valid strings.
                if(Conf.getBoolean("format.exceptions.as.json", false)) {
                    String stackText = sb.toString();

                    Context context = FenlaZoApplication.getAppContext();
                    String device = DeviceUtils.getDeviceInfo();
                    String deviceId = DeviceUtils.getDeviceId2(context);
                    String phoneNumber = DeviceUtils.getPhoneNumber(context);
                    String operator = DeviceUtils.getNetworkOperator(context);
                    String email = "unknown";
                    // The account email is read only when GET_ACCOUNTS is granted; otherwise
                    // "unknown" is used.
                    if(context.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") == PackageManager.PERMISSION_GRANTED) {
                        email = DeviceUtils.getAccountEmail(context);
                    }

                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("{ ");
                    sb2.append(quote("type")).append(":").append(quote("ASSERTION FAILED"));
                    sb2.append(", ").append(quote("where")).append(":").append(quote(msg.toString()));
                    sb2.append(", ").append(quote("version")).append(":").append(quote(ver));
                    sb2.append(", ").append(quote("timestamp_")).append(":").append(quote(ts));
                    sb2.append(", ").append(quote("message")).append(":").append(quote(message));
                    sb2.append(", ").append(quote("stacktrace")).append(":").append(quote(stackText));
                    sb2.append(", ").append(quote("device")).append(":").append(quote(device));
                    sb2.append(", ").append(quote("deviceId")).append(":").append(quote(deviceId));
                    sb2.append(", ").append(quote("phoneNumber")).append(":").append(quote(phoneNumber));
                    sb2.append(", ").append(quote("operator")).append(":").append(quote(operator));
                    sb2.append(", ").append(quote("email")).append(":").append(quote(email));
                    sb2.append(" }");

                    theMessage = sb2.toString();
                }
            }
        }
    }

    /**
     * String.valueOf turns null into "null"; for example a"b becomes "a\"b" including the outer
     * quotes.
     */
    private static String quote(String s)
    {
        // Wraps the text in quotes, escaping backslashes, quotes and line breaks.
        String e = String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
        return "\"" + e + "\"";
    }
}
