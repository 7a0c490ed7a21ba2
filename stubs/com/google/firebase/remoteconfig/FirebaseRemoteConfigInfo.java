// Stand-in for Firebase remote config's FirebaseRemoteConfigInfo, written from the app's calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings configSettings;
    private final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings, long fetchTimeMillis) {
        this.configSettings = configSettings;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }

    /** When the last fetch reached the server, -1 if none did. */
    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
