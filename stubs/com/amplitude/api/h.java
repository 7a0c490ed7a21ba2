// Stand-in for Amplitude's Identify under its obfuscated name h, written from the app's calls: a
// set of user property operations that the client applies.
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

public class h {
    final JSONObject set = new JSONObject();
    final JSONObject add = new JSONObject();

    private h put(JSONObject operation, String property, Object value) {
        try {
            // Any property name is written, even one already used by another operation;
            // Amplitude's Identify logs and ignores such repeats.
            operation.put(property, value);
        } catch (JSONException e) {
            android.util.Log.e("com.amplitude.api.Identify", e.toString());
        }
        return this;
    }

    /** set(property, String). */
    public h f(String property, String value) {
        return put(set, property, value);
    }

    /** set(property, int). */
    public h c(String property, int value) {
        return put(set, property, value);
    }

    /** Marks the property as engaged: sets it to true. */
    public h C(String property) {
        return put(set, property, true);
    }

    /** Counts an engagement: adds 1 to the property. */
    public h D(String property) {
        return put(add, property, 1);
    }
}
