// Stand-in for the Facebook SDK's FacebookSdk under its obfuscated name f, written from the app's
// calls: it keeps the application id and context.
package com.facebook;

import android.content.Context;

public final class f {
    private static volatile String applicationId;
    private static volatile Context applicationContext;

    private f() {
    }

    /** setApplicationId. */
    public static void aw(String id) {
        applicationId = id;
    }

    /** sdkInitialize. */
    public static synchronized void Q(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Argument 'applicationContext' cannot be null");
        }
        // Only the context is kept; the SDK's sdkInitialize also reads the application id from
        // manifest metadata when none is set.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }
}
