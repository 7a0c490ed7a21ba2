/*
 * Dagger factory that creates a new PubNubGateway on each get call from a provided
 * PubSubSynchronizedSubscriber. It holds nothing but that provider.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.network.pubsub.PubSubSynchronizedSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubNubGateway_Factory implements Factory<PubNubGateway> {
    private final Provider<PubSubSynchronizedSubscriber> pubSubSynchronizedSubscriberProvider;

    public PubNubGateway_Factory(Provider<PubSubSynchronizedSubscriber> pubSubSynchronizedSubscriberProvider) {
        assert pubSubSynchronizedSubscriberProvider != null;
        this.pubSubSynchronizedSubscriberProvider = pubSubSynchronizedSubscriberProvider;
    }

    @Override
    public PubNubGateway get() {
        // Each gateway takes its client from whichever subscriber instance the provider returns.
        return new PubNubGateway(pubSubSynchronizedSubscriberProvider.get());
    }

    public static Factory<PubNubGateway> create(Provider<PubSubSynchronizedSubscriber> pubSubSynchronizedSubscriberProvider) {
        return new PubNubGateway_Factory(pubSubSynchronizedSubscriberProvider);
    }
}
