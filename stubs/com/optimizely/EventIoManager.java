// Stand-in for Optimizely's EventIoManager, written from the in-tree OptlyIoService's calls.
package com.optimizely;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Pair;

import java.util.List;

public class EventIoManager {
    static final long FLUSH_INTERVAL = AlarmManager.INTERVAL_HALF_HOUR;

    final Optimizely optimizely;
    final Context context;
    final AlarmManager alarmManager;

    public EventIoManager(Context context, EventLoggerProvider provider, AlarmManager alarmManager) {
        this.context = context;
        this.optimizely = provider.optimizely;
        this.alarmManager = alarmManager;
    }

    /** A repeating inexact alarm per (request code, service intent). */
    static void scheduleAlarms(List<Pair<Integer, Intent>> intents, AlarmManager alarmManager, Context context) {
        for (Pair<Integer, Intent> entry : intents) {
            if (entry.second == null) {
                continue;
            }
            PendingIntent pending = PendingIntent.getService(context, entry.first, entry.second,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + FLUSH_INTERVAL, FLUSH_INTERVAL, pending);
        }
    }
}
