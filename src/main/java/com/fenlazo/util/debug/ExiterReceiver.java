/*
 * Schedules, cancels and handles the alarms that make the app exit over and over. scheduleExit
 * sets a repeating wakeup broadcast carrying ACTION_EXIT, which onReceive answers with
 * System.exit(-1), plus a one-shot alarm that opens Exiter with STOP_IT; cancelExit removes only
 * the repeating broadcast.
 */
package com.fenlazo.util.debug;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class ExiterReceiver extends BroadcastReceiver {

    public static void scheduleExit(Context context, final long initialMs, final int loops, final long periodMs) {
        final PendingIntent pintent = createExitIntent(context);
        final AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // Cancel prior existing Alarm for this PendingIntent
        alarmMgr.cancel(pintent);
        // Cancelling the PendingIntent itself, not just its alarm, means the createExitIntent call
        // below builds a new one.
        pintent.cancel();

        // Schedule the alarm
        final PendingIntent restartIntent = createExitIntent(context);
        alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + initialMs, periodMs, restartIntent);

        // Build the self-terminate activity intent
        final Intent selfterminateIntent = new Intent("com.fenlazo.debug.STOP_IT");
        selfterminateIntent.setComponent(new ComponentName(context, Exiter.class));
        final PendingIntent selfterminatePintent = PendingIntent.getActivity(context, 0, selfterminateIntent, 0);

        // Replace prior intent
        alarmMgr.cancel(selfterminatePintent);
        // The stop alarm fires at initialMs + (1+loops)*periodMs/2: with a 10 s wait, 3 loops and
        // a 10 s period that is 10000 + 20000 = 30 s from now, while exits fire at 10, 20, 30 s
        // and onward.
        alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + initialMs + (1+loops)*periodMs/2, selfterminatePintent);
    }

    public static void cancelExit(Context context) {
        final AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent pintent = createExitIntent(context);
        alarmMgr.cancel(pintent);
        pintent.cancel();
    }

    private static PendingIntent createExitIntent(Context context) {
        final Intent exitIntent = new Intent(ACTION_EXIT);
        return PendingIntent.getBroadcast(context, 0, exitIntent, 0);
    }


    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (ACTION_EXIT.equals(action)) {
            Log.info("ACTION_EXIT calling System.exit(-1)");
            // The process ends, but the repeating alarm stays registered with AlarmManager and
            // fires again.
            System.exit(-1);
        }
    }

    private static final String ACTION_EXIT = "com.fenlazo.debug.STOP_PROCESS";
}
