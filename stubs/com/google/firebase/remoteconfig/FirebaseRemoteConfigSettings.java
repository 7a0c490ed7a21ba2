// Stand-in for Firebase remote config's FirebaseRemoteConfigSettings, written from the app's calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings extends c {
    FirebaseRemoteConfigSettings(boolean developerModeEnabled) {
        super(developerModeEnabled);
    }

    public static class Builder extends c.a_2 {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(buH);
        }
    }
}
