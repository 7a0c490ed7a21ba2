package com.fenlazo.locator.data.network.pubsub;

import com.pubnub.api.operations.c;
import com.pubnub.api.operations.d;
import com.pubnub.api.endpoints.presence.b;
import com.pubnub.api.endpoints.pubsub.a_2;

/**
 * {@code IPubNub} interface to pubnub implementation
 */
public interface IPubNub {

    /**
     *
     * @return {@link com.pubnub.api.endpoints.presence.b presence}
     */
    b getPresence();

    /**
     *
     * @return {@link a_2 pubsub}
     */
    a_2 getPubSub();

    /**
     *
     * @return {@link c accessManager}
     */
    c getAccessManager();

    /**
     *
     * @return {@link d history}
     */
    d getHistory();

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
