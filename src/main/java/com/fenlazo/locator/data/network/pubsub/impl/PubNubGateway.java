/*
 * Implements PubSubGateway on top of an IPubNub taken from the synchronized subscriber.
 * Configuration, endpoint creation, reconnect and listener registration go straight to that
 * client. Channel subscribe and unsubscribe go through the synchronized subscriber instead.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.network.pubsub.IPubNub;
import com.fenlazo.locator.data.network.pubsub.PubSubGateway;
import com.fenlazo.locator.data.network.pubsub.PubSubSynchronizedSubscriber;
import com.pubnub.api.endpoints.presence.HereNow;
import com.pubnub.api.endpoints.pubsub.a_2;

import javax.inject.Inject;

public class PubNubGateway implements PubSubGateway {

    private final IPubNub pubNub;

    private final PubSubSynchronizedSubscriber synchronizedSubscriber;

    @Inject
    public PubNubGateway(PubSubSynchronizedSubscriber synchronizedSubscriber) {
        // The client comes from the subscriber, so both paths work on the same client.
        this.pubNub = synchronizedSubscriber.getPubNub();
        this.synchronizedSubscriber = synchronizedSubscriber;
    }

    @Override
    public com.pubnub.api.a_2 getConfiguration() {
        return pubNub.getConfiguration();
    }

    @Override
    public final HereNow newPresenceEndpoint() {
        return pubNub.newPresenceEndpoint();
    }

    @Override
    public final a_2 newPubSubEndpoint() {
        return pubNub.newPubSubEndpoint();
    }

    @Override
    public final void reconnect() {
        pubNub.reconnect();
    }

    @Override
    public final void addListener(com.pubnub.api.b.c listener) {
        pubNub.addListener(listener);
    }

    @Override
    public final void subscribe(String channel) {
        // Subscribe and unsubscribe are delegated to the synchronized subscriber, not to the
        // client.
        synchronizedSubscriber.subscribe(channel);
    }

    @Override
    public final void unsubscribe(String channel) {
        synchronizedSubscriber.unsubscribe(channel);
    }
}
