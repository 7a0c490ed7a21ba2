/*
 * Wraps one private SharedPreferences file in RxSharedPreferences so that each key becomes an
 * observable Preference. createSharedPreferences must run before any getter or clearAll, because
 * both fields stay null until it does. The getters only forward the key and default to
 * RxSharedPreferences.
 */
package com.fenlazo.droid_rx.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

/**
 * Base of a store of observable preferences kept in one SharedPreferences file. A subclass names
 * the file once with createSharedPreferences and then hands out one Preference per key.
 */
public abstract class RxAppPreferences {

    private SharedPreferences sharedPreferences;
    private RxSharedPreferences rxSharedPreferences;

    protected void createSharedPreferences(Context context, String name) {
        // MODE_PRIVATE restricts the file to this app.
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        rxSharedPreferences = RxSharedPreferences.create(sharedPreferences);
    }

    protected Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return rxSharedPreferences.getBoolean(key, defaultValue);
    }

    protected Preference<String> getString(String key) {
        return rxSharedPreferences.getString(key);
    }

    protected Preference<String> getString(String key, String defaultValue) {
        return rxSharedPreferences.getString(key, defaultValue);
    }

    protected <T> Preference<T> getObject(String key, T defaultValue, Preference.Converter<T> converter) {
        // The converter turns the stored string into T and back again.
        return rxSharedPreferences.getObject(key, defaultValue, converter);
    }

    /**
     * Removes every key of the file, so each preference reads its default again.
     */
    public void clearAll() {
        // apply updates memory at once and writes the file in the background, so the file on disk
        // may still hold the old keys when this returns.
        sharedPreferences.edit().clear().apply();
    }
}
