// Stand-in for Optimizely's user-profile EventDispatcher, written from the in-tree Optimizely
// files' calls: it adds the visitor's stored attributes to each event.
package com.optimizely.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventDispatcher {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void addEventParams(JSONObject json) throws JSONException {
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            json.put("a_" + entry.getKey(), entry.getValue());
        }
    }
}
