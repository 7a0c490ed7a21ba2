// Stand-in for PubNub's HereNow endpoint under its obfuscated name com.pubnub.api.endpoints.presence.b, written from the app's calls.
package com.pubnub.api.endpoints.presence;

import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.c.c;
import com.pubnub.api.e.Broker;
import com.pubnub.api.endpoints.Endpoint;

import java.util.List;

public class b extends Endpoint {
    /** Channels to count; none means every occupied channel. */
    public List<String> channels;
    /** Include presence state: kept only, clients set no state. */
    public boolean dqz;
    /** Include the occupants' uuids. */
    public boolean dqA = true;

    public b(PubNub pubNub, Broker broker) {
        super(pubNub, broker);
    }

    @Override
    protected Object run() throws PubNubException {
        if (pubNub.dpe.getSubscribeKey() == null) {
            throw new PubNubException("ERROR: Subscribe Key Missing");
        }
        // The occupancy comes from the broker, not from a request to PubNub's servers.
        return broker.hereNow(channels, dqA);
    }

    @Override
    protected c operation() {
        return c.PNHereNowOperation;
    }

    @Override
    protected List<String> affectedChannels() {
        return channels;
    }
}
