// Stand-in for Optimizely's EventLoggerProvider: gives OptlyIoService the running Optimizely.
package com.optimizely;

import android.content.Context;

public final class EventLoggerProvider {
    final Optimizely optimizely;

    private EventLoggerProvider(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    public static EventLoggerProvider from(Context context) {
        Optimizely optimizely = Optimizely.getInstance();
        if (optimizely.context == null) {
            optimizely.context = context.getApplicationContext();
            optimizely.applicationContext = optimizely.context;
        }
        return new EventLoggerProvider(optimizely);
    }
}
