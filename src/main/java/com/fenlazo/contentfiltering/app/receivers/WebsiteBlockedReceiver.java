/*
 * Forwards a website-blocked broadcast's url extra to WebsiteBlockedNotificationService; other
 * actions are ignored.
 */
package com.fenlazo.contentfiltering.app.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.fenlazo.contentfiltering.app.screens.services.WebsiteBlockedNotificationService;

/**
 * Example: adb shell am broadcast -a com.fenlazo.contentfiltering.action.WEBSITE_BLOCKED --es url &lt;url&gt;
 */
public class WebsiteBlockedReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.fenlazo.contentfiltering.action.WEBSITE_BLOCKED":
                    // The plain key url is used on both intents, and a missing extra is passed on
                    // as null.
                    String url = intent.getStringExtra("url");
                    Intent serviceIntent = new Intent(context, WebsiteBlockedNotificationService.class);
                    serviceIntent.putExtra("url", url);
                    // Unlike the app-blocked receiver, nothing is stopped first, so a running
                    // service gets this as another start command carrying the new url.
                    context.startService(serviceIntent);
                    break;
                default:
                    break;
            }
        }
    }
}
