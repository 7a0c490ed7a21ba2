// Stand-in for the Firebase remote config back end: the values published in the console, held in
// this process. FirebaseRemoteConfig.fetch copies them; activateFetched makes them the ones read.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigServer {
    private static final Map<String, String> values = new HashMap<>();

    private RemoteConfigServer() {
    }

    public static synchronized void setValue(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public static synchronized void clear() {
        values.clear();
    }

    static synchronized Map<String, String> snapshot() {
        return new HashMap<>(values);
    }
}
