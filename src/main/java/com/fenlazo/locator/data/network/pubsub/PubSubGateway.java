/*
 * Declares what a pubsub wrapper offers: new presence and a_2 endpoints, listener registration,
 * subscribing and unsubscribing by channel name, configuration access and reconnecting.
 */
package com.fenlazo.locator.data.network.pubsub;

import com.pubnub.api.b.c;
import com.pubnub.api.endpoints.presence.HereNow;
import com.pubnub.api.endpoints.pubsub.a_2;

/**
 * Wraps an underlying pubsub implementation.
 */
public interface PubSubGateway {

    HereNow newPresenceEndpoint();

    a_2 newPubSubEndpoint();

    void addListener(c listener);

    void subscribe(String channel);

    com.pubnub.api.a_2 getConfiguration();

    void reconnect();
    void unsubscribe(String channel);
}
