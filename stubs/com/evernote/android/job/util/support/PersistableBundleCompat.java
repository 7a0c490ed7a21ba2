// Stand-in for evernote android-job's PersistableBundleCompat, written from the app's calls: the extras of a job.
package com.evernote.android.job.util.support;

import java.util.HashMap;
import java.util.Map;

public final class PersistableBundleCompat {

    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    /**
     * The int stored under the key; 0 when there is none (as Bundle.getInt(key)).
     */
    public int as(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * The String stored under the key, or null.
     */
    public String at(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
