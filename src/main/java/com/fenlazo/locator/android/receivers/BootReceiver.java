/*
 * Runs start-up work when broadcasts arrive. It registers the app's receivers and, for a logged-in
 * user, performs one-time tasks guarded by a repeating alarm. startBootTasks builds a Dagger graph
 * from ServicesComponent and obtains a Consumer holding the needed services. It then uses the
 * return value of scheduleBootAlarm to decide whether the GCM token request, geofence reset and
 * stream pause run. The alarm's intent targets this same receiver with an action built from the
 * app version and the package file time, so a new install or update yields a new action and the
 * one-time tasks run again.
 */
package com.fenlazo.locator.android.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.fenlazo.locator.android.services.gcm.GcmRegistrationService;
import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.bizlogic.receivers.ReceiverRegistrar;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Inject;

public class BootReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BootReceiver.startBootTasks(context);
    }

    @ActivityScope
    interface Injector {
        Consumer createConsumer();
    }

    /**
     * Receiver registration runs on every call, whatever the login state. The one-time tasks run
     * only when no alarm PendingIntent matches the current startup intent. When the repeating
     * alarm delivers its own intent here, that PendingIntent still exists, so only registration
     * repeats.
     */
    public static void startBootTasks(Context context) {
        DaggerBootReceiver_Injector.Builder builder = DaggerBootReceiver_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        DaggerBootReceiver_Injector graph = new DaggerBootReceiver_Injector(builder);
        Consumer instance = graph.createConsumer();

        instance.receiverRegistrar.registerReceivers(context);

        if (instance.isLoggedIn()) {
            // ensure we schedule only once
            boolean alarmScheduledFirstTime = instance.scheduleBootAlarm(context);
            // A false result means the alarm for this install was already set, so the token,
            // geofence and streaming steps are skipped.
            if (alarmScheduledFirstTime) {
                // Request GCM registration
                GcmRegistrationService.requestToken().MM();

                // Request geofence resets
                instance.geofencePublisherService.resetGeofences().MM();

                instance.locationStreamController.pauseStreaming();
            }
        }
    }

    /**
     * Holds the services handed over by the Dagger graph. Its fields are package-visible so that
     * startBootTasks can read them directly.
     */
    static class Consumer {

        final GeofencePublisherService geofencePublisherService;

        final LocationStreamController locationStreamController;

        private final LoginStateService loginStateService;

        final ReceiverRegistrar receiverRegistrar;

        @Inject
        Consumer(LocationStreamController locationStreamController,
                 GeofencePublisherService geofencePublisherService,
                 LoginStateService loginStateService,
                 ReceiverRegistrar receiverRegistrar) {
            this.geofencePublisherService = geofencePublisherService;
            this.locationStreamController = locationStreamController;
            this.loginStateService = loginStateService;
            this.receiverRegistrar = receiverRegistrar;
        }

        /**
         * Reads the login state from the stream returned by observeLoginState, passing false to
         * bl, and casts the result of MR to Boolean.
         */
        boolean isLoggedIn() {
            return (Boolean) loginStateService.observeLoginState().bl(false).MR();
        }

        /**
         * Schedules a repeating alarm that delivers the startup intent to this receiver, unless
         * an alarm for the same intent is already scheduled.
         *
         * @param context Caller object
         * @return {@code true} if the alarm is scheduled this time, {@code false} if it is already scheduled earlier
         */
        synchronized final boolean scheduleBootAlarm(Context context) {
            Intent alarmIntent = createStartupIntent(context);

            // FLAG_NO_CREATE returns null when no PendingIntent exists with request code 0 and an
            // equal intent (same action and component). This makes the call a presence test that
            // creates nothing.
            PendingIntent alarmCheck = PendingIntent.getBroadcast(context, 0, alarmIntent,
                    PendingIntent.FLAG_NO_CREATE);
            if (alarmCheck != null) {
                // already scheduled
                return false;
            }

            // FLAG_CANCEL_CURRENT drops any stale matching PendingIntent before creating the one
            // handed to the alarm.
            PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(context, 0, alarmIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The default is 14 * 24 * 3600 * 1000 = 1,209,600,000 ms, which is fourteen days.
            long all_interval = Conf.getLong("BOOTCOMPLETE_ALARM_INTERVAL_MILLIS", 14 * 24 * 3600 * 1000L);

            // ELAPSED_REALTIME counts time since boot and does not wake the device. The first
            // delivery comes one full interval from now, not immediately.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + all_interval,
                    all_interval,
                    pendingAlarmIntent);
            return true;
        }

        /**
         * Builds the startup alarm intent. Its action contains the app version and the
         * last-modified time of the installed package, so every installation gets a distinct action.
         *
         * @param context App context
         * @return intent
         */
        static private Intent createStartupIntent(Context context) {
            PackageManager pkgman = context.getPackageManager();
            // Stays 0 if the package lookup fails, giving a suffix of .T0. File.lastModified also
            // returns 0 for a missing file.
            long lastModifiedTimestamp = 0;
            try {
                ApplicationInfo info = pkgman.getApplicationInfo(context.getPackageName(), 0);
                lastModifiedTimestamp = new File(info.sourceDir).lastModified();
            } catch (PackageManager.NameNotFoundException e) {
                Log.c("Own package missing?");
            }

            String appVer = FenlaZoApplication.getVersion();
            // Replaces every character other than letters, digits and dots with a dot; for
            // example, 2.1-beta becomes 2.1.beta. Then .T plus the file time is appended.
            appVer = appVer.replaceAll("[^A-Z0-9a-z.]", ".");
            appVer += ".T" + lastModifiedTimestamp;

            Intent alarmIntent = new Intent(context, BootReceiver.class);
            // Construct a distinct action for each version and installation
            String action = "com.fenlazo.action.STARTUP_DONE." + appVer;
            alarmIntent.setAction(action);

            (new Object[1])[0] = action;
            return alarmIntent;
        }

    }

}
