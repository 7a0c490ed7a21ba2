package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.network.pubsub.PubSubGateway;

import io.reactivex.b.b;

import javax.inject.Inject;

/**
 * Helper for the {@link EventMessageListener}. Holds the state used to
 * reconnect when the connection goes down.
 */
public class ConnectionHelper {
    final PubSubGateway gateway;
    /**
     * Attempts since the last non-error status; the listener stops scheduling reconnects once this
     * passes 5.
     */
    int retryCount = 0;
    b reconnectTask;

    @Inject
    public ConnectionHelper(@Primitive PubSubGateway gateway) {
        this.gateway = gateway;
    }
}
