/*
 * Keeps a ScreenWatcher receiver registered for screen-on broadcasts while the service is alive,
 * and runs a throttled VPN check on each start command. onCreate registers and onDestroy
 * unregisters the same receiver instance. The last-check time is static, so the throttle holds
 * across service instances within one process.
 */
package com.fenlazo.contentfiltering.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.SystemClock;

import com.fenlazo.contentfiltering.utils.VpnUtils;
import com.fenlazo.contentfiltering.vpn.ScreenWatcher;
import com.fenlazo.contentfiltering.vpn.VpnCheckAlarmScheduler;
import com.fenlazo.util.java.Conf;

/**
 * A Service wrapper for {@link ScreenWatcher}.
 */
public class ScreenWatcherService extends Service {
    private ScreenWatcher screenWatcher = new ScreenWatcher();
    /**
     * Elapsed-realtime millis of the last check that ran; 0 lets the first start check once the
     * interval has passed since boot.
     */
    private static long lastCheckTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter screenIntentFilter = new IntentFilter();
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenWatcher, screenIntentFilter);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        // Update the VPN service at most once per configured interval.
        final long screenwatcherCheckInterval = Conf.getLong("SCREENWATCHER_CHECK_INTERVAL_MILLIS",
                3000);
        final long currentTime = SystemClock.elapsedRealtime(); // monotonically nondecreasing
        // With the default 3000 ms interval and a last check at 10000, a start at 12000 is skipped
        // and a start at 13000 runs the check and stores 13000.
        if (currentTime >= lastCheckTime + screenwatcherCheckInterval) {
            VpnUtils.checkVpn(this);
            lastCheckTime = currentTime;
            /* Schedule the next check. */
            final VpnCheckAlarmScheduler checkAlarmScheduler = new VpnCheckAlarmScheduler(this);
            // The repeating alarm is only rescheduled when a check actually runs.
            checkAlarmScheduler.scheduleRepeatingCheck();
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver instance that onCreate registered.
        unregisterReceiver(screenWatcher);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
