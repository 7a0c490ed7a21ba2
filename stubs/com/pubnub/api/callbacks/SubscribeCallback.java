// Stand-in for PubNub's SubscribeCallback, written from the app's calls.
package com.pubnub.api.callbacks;

import com.pubnub.api.PubNub;
import com.pubnub.api.b.c;
import com.pubnub.api.b_2;
import com.pubnub.api.models.consumer.PNStatus;

public abstract class SubscribeCallback extends c {
    public abstract void a(PubNub pubnub, PNStatus status);

    @Override
    public final void a(b_2 pubnub, PNStatus status) {
        a((PubNub) pubnub, status);
    }
}
