/*
 * Key-value preference contract: string, boolean and int reads, some with a default value, plus
 * contains, and put and remove methods that each return a boolean.
 */
package com.optimizely.support;

public interface PreferenceStore {

    String getString(String key);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key);

    boolean contains(String key);

    boolean putString(String key, String value);

    boolean putBoolean(String key, boolean value);

    boolean putInt(String key, int value);

    boolean remove(String key);
}
