// Stand-in for Optimizely's DefaultPreferenceStore: the PreferenceStore over SharedPreferences.
package com.optimizely.support;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultPreferenceStore implements PreferenceStore {
    private final SharedPreferences prefs;

    public DefaultPreferenceStore(Context context) {
        prefs = context.getSharedPreferences("com.optimizely", Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    @Override
    public boolean putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    @Override
    public boolean putInt(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    @Override
    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }
}
