// Stand-in for Firebase's FirebaseRemoteConfig, written from the app's calls; the work is done by
// its obfuscated name a_2, and both names give the same single instance.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig extends a_2 {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }
}
