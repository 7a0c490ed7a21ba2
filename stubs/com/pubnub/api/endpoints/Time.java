// Stand-in for PubNub's Time endpoint, written from the app's calls.
package com.pubnub.api.endpoints;

import com.pubnub.api.PubNub;
import com.pubnub.api.c.c;
import com.pubnub.api.e.Broker;
import com.pubnub.api.models.consumer.PNTimeResult;

public class Time extends Endpoint {
    public Time(PubNub pubNub, Broker broker) {
        super(pubNub, broker);
    }

    @Override
    protected Object run() {
        // The timetoken comes from the broker, not from PubNub's servers.
        return new PNTimeResult(broker.timetoken());
    }

    @Override
    protected c operation() {
        return c.PNTimeOperation;
    }
}
