package com.fenlazo.util.android;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;

public abstract class WakefulIntentService extends IntentService {
	private static final String PREFS_NAME = "com.fenlazo.util.android.WakefulIntentService";
	private static final String PREFS_KEY_LAST_ALARM = "lastAlarm";

	/**
	 * Declared but never assigned in this class.
	 */
	private static volatile PowerManager.WakeLock wakeLock = null;

	/**
	 * Implemented by services that limit the age of the intents they act upon.
	 *
	 */
	public interface AlarmListener {
		/**
		 * Returns the maximum age of an intent to be acted upon.
		 *
		 * @return the max age of an intent to be acted upon
		 */
		public long getMaxAge();
	}

	/**
	 * Reads the last alarm time, and looks up the alarm service and the pending broadcast for AlarmReceiver. No alarm is
	 * set.
	 *
	 * @param context the context from which to look these up
	 */
	public static void scheduleAlarm(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Defaults to 0 when no alarm time is stored; the value is read but not used.
		long previousAlarm = sharedPrefs.getLong(PREFS_KEY_LAST_ALARM, 0);

		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, AlarmReceiver.class);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
	}

	/**
	 * Creates the service; intents are redelivered if the process dies before handling them.
	 */
	public WakefulIntentService(String name) {
		super(name);

		// Redelivery means onHandleIntent can see the same intent again after a process restart.
		setIntentRedelivery(true);
	}
}
