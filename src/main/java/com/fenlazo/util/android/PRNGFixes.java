package com.fenlazo.util.android;

/**
 * Fixes for the SecureRandom seeding fault of Android 4.1 to 4.3 (API 16 to 18). The app runs on API 21
 * and up, where the platform's PRNG is sound, so there is nothing to install.
 */
public final class PRNGFixes {
    private PRNGFixes() {
    }

    /**
     * Does nothing. Calling it has no effect on SecureRandom, and it may be called any number of
     * times.
     */
    public static void apply() {
    }
}
