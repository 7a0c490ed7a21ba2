// Stand-in for PubNub's HereNow endpoint, written from the app's calls.
package com.pubnub.api.endpoints.presence;

import com.pubnub.api.PubNub;
import com.pubnub.api.e.Broker;

public class HereNow extends b {
    public HereNow(PubNub pubNub, Broker broker) {
        super(pubNub, broker);
    }
}
