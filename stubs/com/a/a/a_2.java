// Stand-in for Crashlytics under its obfuscated name a_2 (with its Builder, a_2.a_3), written from
// the app's calls. With no crash service to send to, the kit started by Fabric keeps the custom
// keys, log lines and logged exceptions in memory and writes them to logcat; before Fabric has
// started it (or when its core is disabled) calls are dropped with a warning.
package com.a.a;

import android.util.Log;

import com.a.a.c.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Kit;

public class a_2 extends Kit {
    private static final String TAG = "CrashlyticsCore";

    private final i core;
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> loggedExceptions = new ArrayList<>();

    /** A kit with the default (enabled) core. */
    public a_2() {
        this(null);
    }

    protected a_2(i core) {
        this.core = core != null ? core : new i.a_2().nM();
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    private static a_2 running() {
        a_2 kit = io.fabric.sdk.android.c.isInitialized() ? io.fabric.sdk.android.c.getKit(a_2.class) : null;
        if (kit == null) {
            Log.w(TAG, "Crashlytics must be initialized by calling Fabric.with(Context) prior to calling Crashlytics");
            return null;
        }
        return kit.core.isDisabled() ? null : kit;
    }

    public static void setString(String key, String value) {
        a_2 kit = running();
        if (kit != null && key != null) {
            synchronized (kit) {
                kit.keys.put(key.trim(), value == null ? "" : value.trim());
            }
        }
    }

    public static void log(String message) {
        a_2 kit = running();
        if (kit != null) {
            synchronized (kit) {
                kit.logLines.add(message);
            }
            Log.d(TAG, message);
        }
    }

    public static void logException(Throwable throwable) {
        a_2 kit = running();
        if (kit != null && throwable != null) {
            synchronized (kit) {
                kit.loggedExceptions.add(throwable);
            }
            Log.w(TAG, "Crashlytics logged a non-fatal exception", throwable);
        }
    }

    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
    }

    public synchronized List<String> getLogLines() {
        return Collections.unmodifiableList(new ArrayList<>(logLines));
    }

    /**
     * Returns a copy, so a list already handed out does not change with later logging; Crashlytics
     * itself has no such getter.
     */
    public synchronized List<Throwable> getLoggedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(loggedExceptions));
    }

    public static class a_3 {
        protected i core;

        /** core. */
        public a_3 a(i core) {
            this.core = core;
            return this;
        }

        /** build. */
        public a_2 mX() {
            return new com.crashlytics.android.Crashlytics(core);
        }
    }
}
