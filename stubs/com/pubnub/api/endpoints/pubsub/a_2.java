// Stand-in for PubNub's Publish endpoint under its obfuscated name com.pubnub.api.endpoints.pubsub.a_2, written from the app's calls.
package com.pubnub.api.endpoints.pubsub;

import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.c.c;
import com.pubnub.api.e.Broker;
import com.pubnub.api.endpoints.Endpoint;
import com.pubnub.api.models.consumer.PNPublishResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 extends Endpoint {
    public String channel;
    /** Message: a JsonElement or an object Gson turns into one. */
    public Object dqB;
    /** Store in history: kept only, the broker keeps none. */
    public Boolean dqC;
    /** Metadata: a JsonElement or an object Gson turns into one. */
    public Object dqE;
    private final AtomicInteger sequence;

    public a_2(PubNub pubNub, AtomicInteger sequence, Broker broker) {
        super(pubNub, broker);
        this.sequence = sequence;
    }

    @Override
    protected Object run() throws PubNubException {
        if (pubNub.dpe.getPublishKey() == null) {
            throw new PubNubException("ERROR: Publish Key Missing");
        }
        if (channel == null || channel.isEmpty()) {
            throw new PubNubException("ERROR: Channel Missing");
        }
        if (dqB == null) {
            throw new PubNubException("ERROR: Message Missing");
        }
        sequence.incrementAndGet();
        // The message is handed to the broker rather than sent to PubNub's servers, and the
        // timetoken in the result is the broker's.
        return new PNPublishResult(broker.publish(pubNub, channel, GSON.toJsonTree(dqB),
                dqE != null ? GSON.toJsonTree(dqE) : null));
    }

    @Override
    protected c operation() {
        return c.PNPublishOperation;
    }

    @Override
    protected List<String> affectedChannels() {
        return channel != null ? Collections.singletonList(channel) : null;
    }
}
