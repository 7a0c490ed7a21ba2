/*
 * Receives battery broadcasts, reports the device's charging state and charge percentage to a
 * battery service, and chooses how often the next battery check job polls. onReceive sends low and
 * okay broadcasts straight to updateBatteryStatus, and sends the custom check action to
 * checkBatteryLevel. checkBatteryLevel allows one reading per minute, reports it, and then
 * schedules slow or fast polling. updateBatteryStatus fills the batteryService field through the
 * Dagger injector on every call, then reads the sticky battery-changed intent twice: once for the
 * status extra and once, through readBatteryPercent, for the level.
 */
package com.fenlazo.locator.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.fenlazo.locator.bizlogic.BatteryLevelJob;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.battery.BatteryService;
import com.fenlazo.locator.dagger.annotations.AppScope;
import com.fenlazo.locator.data.entity.event.BatteryStatus;
import com.fenlazo.locator.util.FlavorUtils;
import com.fenlazo.util.java.Conf;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class BatteryLevelReceiver extends BroadcastReceiver {

    /**
     * The default is 20, and the high threshold is twice this value, so with the default it is 40.
     */
    public static final int lowBatteryThreshold = Conf.getInt("LOW_BATTERY_BADGE_THRESHOLD", 20);
    public static final int highBatteryThreshold = lowBatteryThreshold * 2;

    /**
     * Time of the last unthrottled check. The value -1 lets the first call pass, because any
     * current time minus 60000 is greater than it.
     */
    private long lastCheckMillis = -1;

    @AppScope
    interface Injector {
        void inject(BatteryLevelReceiver target);
    }

    @Inject
    BatteryService batteryService;

    /**
     * Schedules the battery job at once, unless FlavorUtils reports a parent flavor, in which case
     * nothing is scheduled.
     */
    public static void scheduleImmediateJob() {
        if (!FlavorUtils.isParent()) {
            BatteryLevelJob.scheduleJobImmediately();
        }
    }

    public BatteryLevelReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        (new Object[1])[0] = action;

        // Low and okay broadcasts report the status without throttling or rescheduling. Other
        // actions fall through to the next test.
        if (Intent.ACTION_BATTERY_LOW.equals(action) || Intent.ACTION_BATTERY_OKAY.equals(action)) {
            updateBatteryStatus(context);
        }

        if ("com.fenlazo.action.ACTION_CHECK_BATTERY".equals(action)) {
            checkBatteryLevel(context);
        }
    }

    /**
     * Example with the defaults: a check at 100000 ms after one at 50000 ms is throttled (40000 <=
     * 50000), so nothing is read or reported. slowFrequency stays false, which schedules fast
     * polling. An unthrottled reading of 45% exceeds 40 and schedules slow polling. Every call
     * ends by scheduling one of the two polling modes.
     */
    public final void checkBatteryLevel(Context context) {
        boolean throttled = false;
        boolean slowFrequency = false;
        long nowMillis = System.currentTimeMillis();

        // At most one battery check per minute
        if (nowMillis - 60000L <= lastCheckMillis) {
            throttled = true;
        } else {
            // Only an unthrottled call moves the window, so repeated calls within a minute do not
            // extend it.
            lastCheckMillis = nowMillis;
        }

        if (!throttled) {
            int batteryPercent = readBatteryPercent(context);
            // The comparison is strictly greater, so at exactly 40% polling stays fast.
            slowFrequency = batteryPercent > highBatteryThreshold;
            (new Object[1])[0] = batteryPercent;
            updateBatteryStatus(context);
        }

        if (slowFrequency) {
            BatteryLevelJob.scheduleSlowPolling();
        } else {
            BatteryLevelJob.scheduleFastPolling();
        }
    }

    /**
     * The field is injected here rather than in the constructor, so batteryService is set only
     * after this method runs. A missing ServicesComponent throws before any battery data is read.
     */
    private void updateBatteryStatus(Context context) {
        DaggerBatteryLevelReceiver_Injector.Builder builder = DaggerBatteryLevelReceiver_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        DaggerBatteryLevelReceiver_Injector graph = new DaggerBatteryLevelReceiver_Injector(builder);
        graph.inject(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);

        Context appContext = context.getApplicationContext();

// Query battery status
        BatteryStatus batteryStatus;
        // Registering a null receiver for the sticky battery-changed action returns the last such
        // broadcast without subscribing. A null result yields UNKNOWN.
        Intent intent = appContext.registerReceiver(null, filter);
        if (intent != null) {
            int statusExtra = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            switch (statusExtra) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    batteryStatus = BatteryStatus.CHARGING;
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    batteryStatus = BatteryStatus.UNPLUGGED;
                    break;
                // Full and not-charging both map to PLUGGED. Any unlisted status, including the -1
                // default when the extra is absent, maps to UNKNOWN.
                case BatteryManager.BATTERY_STATUS_FULL:
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    batteryStatus = BatteryStatus.PLUGGED;
                    break;
                default:
                    batteryStatus = BatteryStatus.UNKNOWN;
                    break;
            }
        } else {
            batteryStatus = BatteryStatus.UNKNOWN;
        }

// Get battery level
        int batteryPercent = readBatteryPercent(context);

        Object[] logArgs = {batteryStatus, batteryPercent};

        batteryService.reportBatteryStatus(batteryStatus, batteryPercent).MM();
    }

    /**
     * Divides level by scale in float, multiplies by 100 and truncates. For example, level 1 with
     * scale 3 gives 33.33, returned as 33; level 50 with scale 100 gives 50.
     */
    private static int readBatteryPercent(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryIntent = context.getApplicationContext().registerReceiver(null, filter);
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int batteryPercent = Float.valueOf((float)level / scale * 100.0f).intValue();
        return  batteryPercent;
    }

}
