// Stand-in for PubNub's Endpoint (a request with an async result), written from the app's calls.
package com.pubnub.api.endpoints;

import com.google.gson.Gson;
import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.b.a_2;
import com.pubnub.api.c.c;
import com.pubnub.api.c.f;
import com.pubnub.api.e.Broker;
import com.pubnub.api.models.consumer.PNErrorData;
import com.pubnub.api.models.consumer.PNStatus;

import java.util.List;

public abstract class Endpoint {
    protected static final Gson GSON = new Gson();
    protected final PubNub pubNub;
    protected final Broker broker;

    protected Endpoint(PubNub pubNub, Broker broker) {
        this.pubNub = pubNub;
        this.broker = broker;
    }

    /** Does the request at once; the result goes to the callback on another thread. */
    protected abstract Object run() throws PubNubException;

    protected abstract c operation();

    protected List<String> affectedChannels() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public void async(final a_2 callback) {
        Object result = null;
        PNStatus status;
        try {
            result = run();
            // The status code is always 200 or 400 here, and every failure is
            // PNBadRequestCategory; in the PubNub SDK both come from the server's response.
            status = new PNStatus(f.PNAcknowledgmentCategory, operation(), false, 200, null, affectedChannels(), null);
        } catch (PubNubException e) {
            status = new PNStatus(f.PNBadRequestCategory, operation(), true, 400,
                    new PNErrorData(e.dpn, e), affectedChannels(), null);
        }
        final Object response = result;
        final PNStatus responseStatus = status;
        broker.call(() -> callback.a(response, responseStatus));
    }

    public void a(a_2 callback) {
        async(callback);
    }
}
