// Stand-in for Firebase's FirebaseApp under its obfuscated name a_2, written from the app's calls.
// Without an explicit aB(context) it initialises itself from the running Application, as the
// Firebase init provider does before Application.onCreate.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class a_2 {
    private static a_2 instance;

    private final Context applicationContext;

    private a_2(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** initializeApp. */
    public static synchronized a_2 aB(Context context) {
        if (instance == null) {
            // Always builds the instance, whereas Firebase's initializeApp returns null when no
            // default options are found in resources.
            instance = new a_2(context);
        }
        return instance;
    }

    public static synchronized a_2 getInstance() {
        if (instance == null) {
            Context application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            instance = new a_2(application);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
