/*
 * Dagger factory that creates a new PresenceSubscriberImpl on every get call, using a gateway and
 * a data manager taken from its providers. It holds only the two providers.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.pubsub.PubSubGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenceSubscriberImpl_Factory implements Factory<PresenceSubscriberImpl> {
    private final Provider<PubSubGateway> pubSubGatewayProvider;
    private final Provider<OverviewDataManager> overviewDataManagerProvider;

    public PresenceSubscriberImpl_Factory(Provider<PubSubGateway> pubSubGatewayProvider, Provider<OverviewDataManager> overviewDataManagerProvider) {
        assert pubSubGatewayProvider != null;
        this.pubSubGatewayProvider = pubSubGatewayProvider;
        assert overviewDataManagerProvider != null;
        this.overviewDataManagerProvider = overviewDataManagerProvider;
    }

    @Override
    public PresenceSubscriberImpl get() {
        // Each instance registers its own presence listener on the gateway and has its own empty
        // cache.
        return new PresenceSubscriberImpl(pubSubGatewayProvider.get(), overviewDataManagerProvider.get());
    }

    public static Factory<PresenceSubscriberImpl> create(Provider<PubSubGateway> pubSubGatewayProvider, Provider<OverviewDataManager> overviewDataManagerProvider) {
        return new PresenceSubscriberImpl_Factory(pubSubGatewayProvider, overviewDataManagerProvider);
    }
}
