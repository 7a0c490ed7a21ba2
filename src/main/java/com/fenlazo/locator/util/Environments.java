/*
 * Works out which named environment the app runs in and applies its settings. get lazily builds
 * one shared instance, getEnvironment reads environment.default from Conf, and init copies
 * per-environment values over plain keys, so init must run before those keys are read. isProd and
 * isMock compare the current name. A nested subclass adds switching through shared preferences
 * named envs, but get only ever creates the base class.
 */
package com.fenlazo.locator.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import java.util.Arrays;

public class Environments {
    private static Environments instance;

    public static Environments get() {
        // Built on first use and then kept for the life of the process.
        if (instance == null) {
            instance = new Environments();
        }
        return instance;
    }

    public static boolean isProd() {
        return get().getEnvironment().equals("prod");
    }

    public static boolean isMock() {
        return get().getEnvironment().equals("mock");
    }

    private Environments() {}

    public final void init() {
        String current = getEnvironment();
        Log.log("environment = %s", current);

        /*
         * Each key listed under "environment.keys" is overwritten with its value
         * for the current environment, when one is configured.
         */
        String[] keysToSwap = Conf.getStringArray("environment.keys");
        // When no key list is configured, nothing is swapped.
        if (keysToSwap != null) {
            Object[] logArgs = {Arrays.asList(keysToSwap)};
            for (String key : keysToSwap) {
                // For example, current "prod" and key "api.url" give "environment.prod.api.url".
                String fullKey = String.format("%s.%s.%s", "environment", current, key);
                String value = Conf.getString(fullKey);
                // Keys with no value for this environment keep their existing setting.
                if (value != null) {
                    Conf.setProperty(key, value);
                }
            }
        }
    }

    /**
     * This is to be implemented in a subclass
     */
    public void setEnvironment(String env) {
        // Base instances refuse switching; only the subclass stores a choice.
        throw new UnsupportedOperationException("You cannot change server Environment!");
    }

    /**
     * @return current selected environment
     */
    public String getEnvironment() {
        String value = Conf.getStringOrDefault("environment.default", "");
        if (TextUtils.isEmpty(value)) {
            // Only logs: the empty value is still returned, so isProd and isMock are then both
            // false.
            Log.d("you must provide %s in app.###.properties", "environment.default");
        }
        return value;
    }

    /**
     * @return array of selectable environments
     */
    public String[] getEnvironments() {
        // A single entry, the fixed current environment.
        return new String[] {getEnvironment()};
    }

    /**
     * A Environments that allows environment switching
     *
     */
    private static class SwitchableEnvironments extends Environments {

        private String[] cachedEnvironments;

        @Override
        public void setEnvironment(String env) {
            // Preferences change in memory at once, so the next getEnvironment sees the new name
            // even before the write reaches disk.
            getPrefs().edit().putString("env", env).apply();
        }

        @Override
        public String getEnvironment() {
            // A stored choice wins; without one, the configured default is used.
            return getPrefs().getString("env", super.getEnvironment());
        }

        @Override
        public String[] getEnvironments() {
            // Parsed only once; while the setting is absent the field stays null and parsing is
            // tried again on the next call.
            if (cachedEnvironments == null) {
                String csvStr = Conf.getString("environment");
                if (csvStr != null) {
                    Object[] logArgs = {"environment", csvStr};
                    // Splits on bare commas, so "dev,prod" gives two names, while "dev, prod"
                    // keeps the space in " prod".
                    cachedEnvironments = csvStr.split(",");
                    Object[] envArgs = {Arrays.asList(cachedEnvironments)};
                }
            }
            // Hands out a copy, so callers cannot alter the cached array.
            return cachedEnvironments != null ? cachedEnvironments.clone() : super.getEnvironments();
        }

        private SharedPreferences getPrefs() {
            return FenlaZoApplication.getAppContext().getSharedPreferences("envs", Context.MODE_PRIVATE);
        }
    }
}
