/*
 * When the alarm broadcast arrives, stores the device clock's current time under "lastAlarm" in
 * the private preferences file named after WakefulIntentService.
 */
package com.fenlazo.util.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The broadcast {@link WakefulIntentService#scheduleAlarm} looks up: records when the alarm fired.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so onReceive returns without waiting for the write.
        context.getSharedPreferences("com.fenlazo.util.android.WakefulIntentService", Context.MODE_PRIVATE)
                .edit().putLong("lastAlarm", System.currentTimeMillis()).apply();
    }
}
