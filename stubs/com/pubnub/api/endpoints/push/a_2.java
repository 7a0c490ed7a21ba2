// Stand-in for PubNub's AddChannelsToPush endpoint under its obfuscated name com.pubnub.api.endpoints.push.a_2, written from the app's calls.
package com.pubnub.api.endpoints.push;

import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.c.c;
import com.pubnub.api.c.d;
import com.pubnub.api.e.Broker;
import com.pubnub.api.endpoints.Endpoint;
import com.pubnub.api.models.consumer.push.PNPushAddChannelResult;

import java.util.List;

public class a_2 extends Endpoint {
    /** Push type. */
    public d dqJ;
    public String deviceId;
    public List<String> channels;

    public a_2(PubNub pubNub, Broker broker) {
        super(pubNub, broker);
    }

    @Override
    protected Object run() throws PubNubException {
        if (pubNub.dpe.getSubscribeKey() == null) {
            throw new PubNubException("ERROR: Subscribe Key Missing");
        }
        if (dqJ == null || deviceId == null || deviceId.isEmpty() || channels == null || channels.isEmpty()) {
            throw new PubNubException("ERROR: Push Type, Device Id or Channels Missing");
        }
        // The device's channels are recorded by the broker, not registered with PubNub's servers.
        broker.addPush(deviceId, dqJ, channels);
        return new PNPushAddChannelResult();
    }

    @Override
    protected c operation() {
        return c.PNAddPushNotificationsOnChannelsOperation;
    }

    @Override
    protected List<String> affectedChannels() {
        return channels;
    }
}
