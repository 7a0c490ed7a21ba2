// Stand-in for Firebase remote config's FirebaseRemoteConfigSettings under its obfuscated name c
// (with its Builder, c.a_2), written from the app's calls.
package com.google.firebase.remoteconfig;

public class c {
    private final boolean developerModeEnabled;

    c(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    public static class a_2 {
        /** Developer mode: every fetch goes to the server, whatever the cache age. */
        public boolean buH;

        /** build. */
        public c ww() {
            return new FirebaseRemoteConfigSettings(buH);
        }
    }
}
