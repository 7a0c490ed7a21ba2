/*
 * Schedules two independent alarms that start ScreenWatcherService: a one-time wakeup check
 * shortly after a restart and an inexact repeating check. Each alarm has its own request code, so
 * the two PendingIntents stay separate and neither replaces the other.
 */
package com.fenlazo.contentfiltering.vpn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.fenlazo.contentfiltering.services.ScreenWatcherService;

/**
 * Schedules the alarms that start the ScreenWatcherService, which checks the VPN and brings it
 * back when it should run but does not.
 */
public class VpnCheckAlarmScheduler {
    /**
     * The check after a restart, once the stopped VPN has had time to go away.
     */
    static final long RESTART_CHECK_DELAY_MILLIS = 5_000;
    /**
     * Fifteen minutes, used both as the repeat interval and as the delay before the first
     * repeating check.
     */
    static final long REPEATING_CHECK_INTERVAL_MILLIS = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    private static final int RESTART_CHECK_REQUEST_CODE = 4894;
    private static final int REPEATING_CHECK_REQUEST_CODE = 4895;

    private final Context context;

    public VpnCheckAlarmScheduler(Context context) {
        // Keeps the application context so that a short-lived caller's context is not held by this
        // object.
        this.context = context.getApplicationContext();
    }

    /**
     * One check a few seconds from now.
     */
    public void schedule() {
        // ELAPSED_REALTIME_WAKEUP wakes a sleeping device. Calling schedule again before the alarm
        // fires replaces it, because the PendingIntent is the same.
        alarmManager().set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + RESTART_CHECK_DELAY_MILLIS,
                checkIntent(RESTART_CHECK_REQUEST_CODE));
    }

    /**
     * A check every fifteen minutes; scheduling again replaces the earlier alarm.
     */
    public void scheduleRepeatingCheck() {
        // ELAPSED_REALTIME does not wake the device, so a check that falls due during sleep waits
        // until the device wakes.
        alarmManager().setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + REPEATING_CHECK_INTERVAL_MILLIS,
                REPEATING_CHECK_INTERVAL_MILLIS,
                checkIntent(REPEATING_CHECK_REQUEST_CODE));
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent checkIntent(int requestCode) {
        Intent intent = new Intent(context, ScreenWatcherService.class);
        // FLAG_UPDATE_CURRENT reuses the matching PendingIntent for the same request code, and
        // FLAG_IMMUTABLE keeps whoever fires it from changing its intent.
        return PendingIntent.getService(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
