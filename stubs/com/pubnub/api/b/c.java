// Stand-in for PubNub's SubscribeCallback under its obfuscated name com.pubnub.api.b.c, written from the app's calls.
package com.pubnub.api.b;

import com.pubnub.api.b_2;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

public abstract class c {
    /** Status of subscribe, unsubscribe and reconnect. */
    public abstract void a(b_2 pubnub, PNStatus status);

    /**
     * Unlike PubNub's SubscribeCallback, the message and presence callbacks here receive no client
     * argument.
     */
    public abstract void a(PNMessageResult message);

    public abstract void a(PNPresenceEventResult presence);
}
