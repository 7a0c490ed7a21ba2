/*
 * Wraps the process-wide Amplitude instance behind static calls that share one static flag.
 * initialize configures the instance and then sets the flag. Every user or tracking call checks
 * the flag first and throws a checked exception while it is still false. toJsonObject needs no
 * client: it turns a property map into the JSONObject that setUserProperties and
 * trackEventWithProperties take.
 */
package com.fenlazo.amplitude;

import android.app.Application;

import com.amplitude.api.Amplitude;
import com.amplitude.api.h;
import com.fenlazo.util.java.Conf;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Static access to the shared Amplitude client. Every call but {@link #initialize} throws
 * {@link NotInitializedException} until initialize has run.
 */
public final class AmplitudeUtil {

    /**
     * Written in initialize and read in throwIfNotInitialized, both static synchronized, so both
     * lock the class and a tracking call on another thread sees the value initialize set.
     */
    private static boolean initialized = false;

    private AmplitudeUtil() {
    }

    /**
     * Initialises the shared client with the key from the configuration ("AMPLITUDE_API_KEY") and
     * turns on foreground tracking.
     */
    public static synchronized void initialize(Application application) {
        // The key is read from Conf on every call. Foreground tracking is chained after
        // initialize, and if either call throws, the flag below stays false.
        Amplitude.getInstance()
                .initialize(application, Conf.getString("AMPLITUDE_API_KEY"))
                .enableForegroundTracking(application);
        initialized = true;
    }

    public static void identify(h identify) throws NotInitializedException {
        throwIfNotInitialized();
        Amplitude.getInstance().a(identify);
    }

    public static void setUserId(String userId) throws NotInitializedException {
        throwIfNotInitialized();
        Amplitude.getInstance().setUserId(userId);
    }

    public static void setUserProperties(JSONObject properties) throws NotInitializedException {
        throwIfNotInitialized();
        Amplitude.getInstance().setUserProperties(properties);
    }

    public static void trackEvent(String eventName) throws NotInitializedException {
        throwIfNotInitialized();
        Amplitude.getInstance().logEvent(eventName);
    }

    public static void trackEventWithProperties(String eventName, JSONObject properties) throws NotInitializedException {
        throwIfNotInitialized();
        Amplitude.getInstance().logEvent(eventName, properties);
    }

    /**
     * Copies entries in the map's iteration order, and an empty map gives an empty object.
     * org.json's put throws JSONException for a NaN or infinite number, so one such value aborts
     * the whole copy.
     */
    public static JSONObject toJsonObject(Map<String, Object> properties) throws JSONException {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            object.put(property.getKey(), property.getValue());
        }
        return object;
    }

    private static synchronized void throwIfNotInitialized() throws NotInitializedException {
        if (!initialized) {
            throw new NotInitializedException();
        }
    }

    /**
     * Thrown by the tracking calls before {@link #initialize} has run.
     */
    public static class NotInitializedException extends Exception {
        public NotInitializedException() {
            super("Amplitude is not initialized");
        }
    }
}
