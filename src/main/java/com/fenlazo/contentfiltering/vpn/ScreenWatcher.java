/*
 * Acts only on the screen-on broadcast, starting ScreenWatcherService once for each one; every
 * other intent is ignored.
 */
package com.fenlazo.contentfiltering.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlazo.contentfiltering.services.ScreenWatcherService;

/**
 * Each time the screen comes on, asks the ScreenWatcherService to check the VPN; the service
 * throttles the checks.
 */
public class ScreenWatcher extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first so an intent without an action is ignored rather than throwing.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            context.startService(new Intent(context, ScreenWatcherService.class));
        }
    }
}
