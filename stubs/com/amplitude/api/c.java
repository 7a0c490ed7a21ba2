// Stand-in for Amplitude's AmplitudeClient under its obfuscated name c, written from the app's
// calls. With no Amplitude service to upload to, events and user properties are kept in memory;
// calls before initialize are dropped, as the client does.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class c {
    private static final String TAG = "com.amplitude.api.AmplitudeClient";
    private static c instance;

    private Context context;
    private String apiKey;
    private String deviceId;
    private String userId;
    private boolean foregroundTracking;
    private final JSONObject userProperties = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();

    c() {
    }

    /** Amplitude.getInstance(). */
    public static synchronized c jg() {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public synchronized c initialize(Context context, String apiKey) {
        if (context == null || apiKey == null || apiKey.isEmpty()) {
            android.util.Log.e(TAG, "Argument context or apiKey cannot be null or blank in initialize()");
            return this;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.apiKey = apiKey;
        SharedPreferences prefs = this.context.getSharedPreferences("com.amplitude.api." + this.context.getPackageName(), Context.MODE_PRIVATE);
        if (deviceId == null) {
            deviceId = prefs.getString("device_id", null);
        }
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString() + "R";
        }
        prefs.edit().putString("device_id", deviceId).apply();
        return this;
    }

    public synchronized c enableForegroundTracking(Application app) {
        // Only records the flag; Amplitude's client registers activity lifecycle callbacks here so
        // that sessions follow the app's foreground state, which this stub never does.
        foregroundTracking = app != null;
        return this;
    }

    private boolean initialized(String method) {
        if (apiKey == null) {
            android.util.Log.e(TAG, "Cannot " + method + " without calling initialize first");
            return false;
        }
        return true;
    }

    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        if (!initialized("logEvent()") || eventType == null || eventType.isEmpty()) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event_type", eventType);
            event.put("timestamp", System.currentTimeMillis());
            event.put("device_id", deviceId);
            event.put("user_id", userId == null ? JSONObject.NULL : userId);
            event.put("event_properties", eventProperties == null ? new JSONObject() : new JSONObject(eventProperties.toString()));
            events.add(event);
        } catch (JSONException e) {
            android.util.Log.e(TAG, e.toString());
        }
    }

    /** identify: applies the operations to the user properties and logs an $identify event. */
    public synchronized void a(h identify) {
        // An identify with no operations still logs an $identify event here; Amplitude's client
        // returns without logging one.
        if (identify == null || !initialized("identify()")) {
            return;
        }
        try {
            for (Iterator<String> it = identify.set.keys(); it.hasNext(); ) {
                String key = it.next();
                userProperties.put(key, identify.set.get(key));
            }
            for (Iterator<String> it = identify.add.keys(); it.hasNext(); ) {
                String key = it.next();
                // Adds are summed locally as doubles, so D("x") on an unset property stores 0 + 1
                // = 1.0; Amplitude's client keeps no local user properties and only sends the
                // $add.
                userProperties.put(key, userProperties.optDouble(key, 0) + identify.add.getDouble(key));
            }
            JSONObject operations = new JSONObject();
            operations.put("$set", identify.set);
            operations.put("$add", identify.add);
            JSONObject event = new JSONObject();
            event.put("event_type", "$identify");
            event.put("user_properties", new JSONObject(operations.toString()));
            events.add(event);
        } catch (JSONException e) {
            android.util.Log.e(TAG, e.toString());
        }
    }

    /** setUserProperties: sets each of the given properties, as an identify with only sets. */
    public synchronized void setUserProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        h identify = new h();
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                identify.set.put(key, properties.get(key));
            } catch (JSONException e) {
                android.util.Log.e(TAG, e.toString());
            }
        }
        a(identify);
    }

    /** setDeviceId. */
    public synchronized c w(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return this;
        }
        this.deviceId = deviceId;
        if (context != null) {
            context.getSharedPreferences("com.amplitude.api." + context.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putString("device_id", deviceId).apply();
        }
        return this;
    }

    public synchronized c setUserId(String userId) {
        // Kept only in memory; Amplitude's client also stores the user id so that it survives a
        // restart.
        this.userId = userId;
        return this;
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }

    public synchronized JSONObject getUserProperties() {
        try {
            return new JSONObject(userProperties.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The events logged so far, oldest first. */
    public synchronized List<JSONObject> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized boolean isForegroundTrackingEnabled() {
        return foregroundTracking;
    }
}
