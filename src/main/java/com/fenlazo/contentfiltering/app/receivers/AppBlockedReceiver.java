/*
 * Turns an app-blocked broadcast into a start of AppBlockedService, copying the blocked package
 * name onto the service intent; any other action is ignored.
 */
package com.fenlazo.contentfiltering.app.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.fenlazo.contentfiltering.app.screens.services.AppBlockedService;

/**
 * Example: adb shell am broadcast -a com.fenlazo.contentfiltering.action.APP_BLOCKED --es blocked_app_package com.appname.demo
 */
public class AppBlockedReceiver extends WakefulBroadcastReceiver {

    /**
     * Extra key shared by the incoming broadcast and the outgoing service intent.
     */
    public static final String BLOCKED_APP_PACKAGE_EXTRA = "blocked_app_package";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.fenlazo.contentfiltering.action.APP_BLOCKED":
                    String blockedAppPackage = intent.getStringExtra(BLOCKED_APP_PACKAGE_EXTRA);
                    Intent serviceIntent = new Intent(context, AppBlockedService.class);
                    serviceIntent.putExtra(BLOCKED_APP_PACKAGE_EXTRA, blockedAppPackage);
                    // Stopping first ends any running instance, so the service starts anew for
                    // this package rather than only receiving another start command. A missing
                    // extra is passed on as null.
                    context.stopService(serviceIntent);
                    context.startService(serviceIntent);
                    break;
                default:
                    break;
            }
        }
    }
}
