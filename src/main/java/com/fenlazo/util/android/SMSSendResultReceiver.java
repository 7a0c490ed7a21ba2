package com.fenlazo.util.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlazo.util.debug.Log;

/**
 * Receives the send result of an SMS that {@link SMSSender} sent: a sent message ends its retries, a
 * failed one is retried.
 */
public class SMSSendResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The result code is the one reported for the SMS send. Only RESULT_OK counts as sent;
        // every other code leads to a retry.
        if (getResultCode() == Activity.RESULT_OK) {
            SMSSender.cancelSend(context, intent.getData());
        } else {
            Log.warn("SMS to %s failed with result %d", intent.getStringExtra("dest"), getResultCode());
            // The retry resends using the "dest" and "msg" extras. The broadcast must therefore
            // carry both, along with the data URI that identifies this send.
            SMSSender.retrySms(context, intent.getData(), intent.getStringExtra("dest"), intent.getStringExtra("msg"));
        }
    }
}
