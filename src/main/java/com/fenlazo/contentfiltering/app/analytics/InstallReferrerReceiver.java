/*
 * Forwards an install referrer broadcast to the referral library's InstallListener by calling its
 * onReceive with the same context and intent.
 */
package com.fenlazo.contentfiltering.app.analytics;

import android.content.Context;
import android.content.Intent;

import io.branch.referral.InstallListener;

public class InstallReferrerReceiver extends com.fenlazo.util.tracking.InstallReferrerReceiver {

    @Override
    protected void forwardInstallReferrerIntent(Context context, Intent intent) {
        // A new listener is made for each broadcast; nothing is kept between calls.
        InstallListener listener = new InstallListener();
        listener.onReceive(context, intent);
    }
}
