/*
 * Watches for home presses through a broadcast receiver that startWatch registers on the given
 * context and stopWatch removes. Both calls are guarded by the receiver field, so repeating either
 * does nothing more and the receiver is never registered twice. The listener is read each time a
 * broadcast arrives, so it may be set or replaced before or after watching starts.
 */
package com.fenlazo.contentfiltering.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the user presses the home button, which the system announces by closing
 * the system dialogs with the reason "homekey".
 */
public class HomeWatcher {

    static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener listener;
    private BroadcastReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null listener or any other close reason is ignored.
                    if (listener != null
                            && SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))) {
                        listener.onHomePressed();
                    }
                }
            };
            context.registerReceiver(receiver, filter);
        }
    }

    public void stopWatch() {
        if (receiver != null) {
            // Clearing the field lets a later startWatch register a fresh receiver.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public interface OnHomePressedListener {
        void onHomePressed();
    }
}
