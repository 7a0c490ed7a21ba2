/*
 * Base receiver that filters for the Play Store's install-referrer action and passes matching
 * intents to its subclass.
 */
package com.fenlazo.util.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the Play Store's INSTALL_REFERRER broadcast and hands it to the attribution library a
 * subclass names.
 */
public abstract class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored. The constant comes first in equals, so a
        // null action cannot throw.
        if (intent != null && "com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            forwardInstallReferrerIntent(context, intent);
        }
    }

    protected abstract void forwardInstallReferrerIntent(Context context, Intent intent);
}
