/*
 * Holds the context for contact queries: initialize stores it, and getQuery then hands it to each
 * new Query.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker.contacts;

import android.content.Context;

/**
 * Entry point to the device's contacts.
 */
public final class Contacts {

    private static Context context;

    private Contacts() {
    }

    /** Keeps the application context that queries read the contacts provider with. */
    public static void initialize(Context context) {
        // The application context lives as long as the process, so keeping it in a static field
        // holds no activity alive.
        Contacts.context = context.getApplicationContext();
    }

    /** A new query reading every field; initialize must have been called. */
    public static Query getQuery() {
        // Calling before initialize fails here instead of later inside the query.
        if (context == null) {
            throw new IllegalStateException("Contacts library not initialized");
        }
        return new Query(context);
    }
}
