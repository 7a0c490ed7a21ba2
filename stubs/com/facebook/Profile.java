// Stand-in for the Facebook SDK's Profile, written from the app's calls.
package com.facebook;

public final class Profile {
    private static volatile Profile current;

    public final String id;
    public final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    /** setCurrentProfile. */
    public static void a(Profile profile) {
        // Not cached or broadcast, unlike the SDK's setCurrentProfile.
        current = profile;
    }
}
