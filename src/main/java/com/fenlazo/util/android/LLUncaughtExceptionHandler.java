/*
 * Serves as the process default handler for uncaught exceptions. It builds text reports of the
 * throwable and its cause chain, logs the exception with thread and caller details, and gathers
 * version, device and time information. The process is then terminated on every path. The popup
 * getters are protected hooks a subclass can override. Any failure during handling is itself
 * logged before the exit.
 */
package com.fenlazo.util.android;

import android.content.Context;

import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;
import com.fenlazo.util.java.TimeUtil;

public class LLUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public LLUncaughtExceptionHandler() {
    }

    /**
     * Causes nested deeper than this keep only their toString and get a truncation marker in place
     * of their frames.
     */
    private static final int MAX_THROWABLE_DEPTH = 7;

    /**
     * Recurses to the root cause first, so the innermost cause comes out first. For A caused by B,
     * the text is "Caused by: ", then B with its frames, a newline, and then A with its frames.
     * Depth starts at 0 for the outer throwable, and from depth 8 on no frames are written.
     */
    private static void appendThrowable(StringBuilder b, int depth, Throwable t) {
        Throwable cause = t.getCause();
        if (cause != null) {
            b.append("Caused by: ");
            appendThrowable(b, depth + 1, cause);
            b.append("\n");
        }
        b.append(t);
        if (depth > MAX_THROWABLE_DEPTH) {
            Log.warn("Max Throwable depth (%d) exceeded, truncating stack trace", MAX_THROWABLE_DEPTH);
            b.append("\n").append("   ... (truncated)");
        } else {
            StackTraceElement[] elements = t.getStackTrace();
            for (int i = 0; i < elements.length; i++) {
                b.append("\n").append("   at ").append(elements[i].toString());
            }
        }
    }

    private static void appendThrowable(StringBuilder b, Throwable t) {
        appendThrowable(b, 0, t);
    }

    private static String getStackTraceString(Throwable t) {
        StringBuilder b = new StringBuilder();
        appendThrowable(b, t);
        return b.toString();
    }

    /**
     * Every path ends in System.exit(-1) from the finally block, so the crashing thread never
     * returns and no earlier default handler is called.
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            String stacktrace = getStackTraceString(ex);
            String where = "[" + Log.describeCaller(0, ex) + "]";
            String timestamp = TimeUtil.formatTimestamp(TimeUtil.currentTimeMillis());
            String popupTitle = this.getPopupTitle();
            String popupMsg = this.getPopupMsg();
            String popupButton = this.getPopupButton();
            String message = "UNCAUGHT EXCEPTION IN " + thread + " @ " + where;
            Log.errorWithThrowable(ex, "%s", "Caught exception in " + thread + " @ " + where + " " + ex);
            String version = "[" + FenlaZoApplication.getVersion() + "]";
            FenlaZoApplication.getAppContext();
            String bodyText = message + " @ " + DeviceUtils.getDeviceInfo() + " @ " + version + " @ " + timestamp + "\n" + stacktrace;
            // The JSON form is only built when format.exceptions.as.json is true. quote only adds
            // the surrounding double quotes, so a null exception message becomes the text null in
            // quotes.
            if (Conf.getBoolean("format.exceptions.as.json", false)) {
                Context context = FenlaZoApplication.getAppContext();
                String stacktrace_ = getStackTraceString(ex);
                String message_ = ex.getMessage();
                String where_ = Log.describeCaller(0, ex);
                String timestamp_ = TimeUtil.formatTimestamp(TimeUtil.currentTimeMillis());
                String version_ = FenlaZoApplication.getVersion();
                String device_ = DeviceUtils.getDeviceInfo();
                String deviceId_ = DeviceUtils.getDeviceId2(context);
                String phoneNumber_ = DeviceUtils.getPhoneNumber(context);
                String operator_ = DeviceUtils.getNetworkOperator(context);
                String timezone_ = DeviceUtils.getTimeZone();
                StringBuilder sb = new StringBuilder();
                sb.append("{ ")
                        .append(quote("type_")).append(":").append(quote("UNCAUGHT EXCEPTION")).append(", ")
                        .append(quote("version_")).append(":").append(quote(version_)).append(", ")
                        .append(quote("device_")).append(":").append(quote(device_)).append(", ")
                        .append(quote("deviceId_")).append(":").append(quote(deviceId_)).append(", ")
                        .append(quote("phoneNumber_")).append(":").append(quote(phoneNumber_)).append(", ")
                        .append(quote("operator_")).append(":").append(quote(operator_)).append(", ")
                        .append(quote("where_")).append(":").append(quote(where_)).append(", ")
                        .append(quote("stacktrace_")).append(":").append(quote(stacktrace_)).append(", ")
                        .append(quote("exceptionMessage_")).append(":").append(quote(message_)).append(", ")
                        .append(quote("thread_")).append(":").append(quote(thread.toString())).append(", ")
                        .append(quote("timestamp_")).append(":").append(quote(timestamp_)).append(", ")
                        .append(quote("timezone_")).append(":").append(quote(timezone_)).append(" ")
                        .append("}");
            }
        } catch (Throwable caught) {
            //don't risk blowing up in exception handler with another uncontrolled exception.
            Log.errorWithThrowable(caught, "Exception caught while handling uncaught exception");
        } finally {
            System.exit(-1);
        }
    }

    /**
     * The defaults give a fixed title and a null message and button.
     */
    protected String getPopupTitle() {
        return "Uncaught Exception";
    }

    protected String getPopupMsg() {
        return null;
    }

    protected String getPopupButton() {
        return null;
    }

    private static String quote(String string) {
        return "\"" + string + "\"";
    }
}
