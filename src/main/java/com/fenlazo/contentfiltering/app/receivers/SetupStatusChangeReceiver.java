/*
 * Schedules SetupStatusJob to run at once whenever the accessibility, device admin or VPN
 * status-changed action arrives, and ignores every other action.
 */
package com.fenlazo.contentfiltering.app.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.fenlazo.contentfiltering.app.jobs.SetupStatusJob;

public class SetupStatusChangeReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            String action = intent.getAction();
            // Exact string matches; the action is known to be non-null here, so calling equals on
            // it cannot throw.
            boolean isSetupAction = action.equals("com.fenlazo.contentfiltering.action.ACCESSIBILITY_STATUS_CHANGED")
                    || action.equals("com.fenlazo.contentfiltering.action.DEVICE_ADMIN_STATUS_CHANGED")
                    || action.equals("com.fenlazo.contentfiltering.action.VPN_STATUS_CHANGED");
            if (isSetupAction) {
                SetupStatusJob.scheduleJobImmediately();
            }
        }
    }
}
