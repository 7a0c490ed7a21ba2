/*
 * A Clock that follows the pub/sub server's time. It fetches the server time once, asynchronously,
 * at construction and stores the difference from the device's elapsed-realtime counter. It returns
 * device wall time until that response arrives or if the request fails.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import android.os.SystemClock;

import com.fenlazo.util.android.time.Clock;
import com.fenlazo.util.debug.Log;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.PNTimeResult;

public class PubNubClock implements Clock {

    /**
     * -1 means no server time has arrived yet. currentTimeMillis uses the offset only when it is
     * positive.
     */
    private long timeOffset = -1;

    public PubNubClock(PubNub pubNub) {
        pubNub.time().async(new PNCallback() {
            @Override
            public void onResponse(Object o, PNStatus status) {
                PNTimeResult result = (PNTimeResult) o;
                if (status.isError()) {
                    Log.d("Unable to retrieve time from pubnub %s", status);
                } else {
                    // Timetokens count units of 100 ns, so dividing by 10000 gives milliseconds;
                    // for example, 15000000000000000 becomes 1500000000000 ms.
                    long currentServerTime = result.getTimetoken() / 10000L;
                    PubNubClock.this.timeOffset = currentServerTime - SystemClock.elapsedRealtime();
                }
            }
        });
    }

    @Override
    public long currentTimeMillis() {
        // The offset is added to elapsedRealtime rather than to the wall clock, so changes to the
        // device clock do not shift the result once the offset is set.
        return timeOffset > 0 ? timeOffset + SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
