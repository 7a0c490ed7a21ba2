package com.fenlazo.locator.data.network.pubsub;

import com.pubnub.api.operations.c;
import com.pubnub.api.operations.d;
import com.pubnub.api.endpoints.presence.HereNow;
import com.pubnub.api.endpoints.pubsub.a_2;

/**
 * {@code IPubNub} interface to pubnub implementation
 */
public interface IPubNub {

    /**
     *
     * @return a new {@link HereNow presence} endpoint
     */
    HereNow newPresenceEndpoint();

    /**
     *
     * @return a new {@link a_2 pubsub} endpoint
     */
    a_2 newPubSubEndpoint();

    /**
     *
     * @return a new {@link c subscribe} builder
     */
    c subscribe();

    /**
     *
     * @return a new {@link d unsubscribe} builder
     */
    d unsubscribe();

    /**
     *
     * @return {@link com.pubnub.api.a_2 configuration}
     */
    com.pubnub.api.a_2 getConfiguration();

    /**
     * Reconnects to the pub sub platform.
     */
    void reconnect();

    /**
     *  Register listener
     * @param listener listener to add for pubnub activity events
     */
    void addListener(com.pubnub.api.b.c listener);
}
