/*
 * Dagger factory that builds an EventSubscriberImpl from four providers. Each get call pulls every
 * dependency from its provider and returns a new instance. The factory keeps no instance of its
 * own, so any scoping has to come from whatever wraps it.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.pubsub.PresenceSubscriber;
import com.fenlazo.locator.data.network.pubsub.PubSubGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSubscriberImpl_Factory implements Factory<EventSubscriberImpl> {
    private final Provider<PubSubGateway> pubSubGatewayProvider;
    private final Provider<PresenceSubscriber> presenceSubscriberProvider;
    private final Provider<OverviewDataManager> overviewDataManagerProvider;
    private final Provider<EventMessageListener> eventMessageListenerProvider;

    public EventSubscriberImpl_Factory(Provider<PubSubGateway> pubSubGatewayProvider, Provider<PresenceSubscriber> presenceSubscriberProvider, Provider<OverviewDataManager> overviewDataManagerProvider, Provider<EventMessageListener> eventMessageListenerProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
        // stored, and the failure shows up only in get.
        assert pubSubGatewayProvider != null;
        this.pubSubGatewayProvider = pubSubGatewayProvider;
        assert presenceSubscriberProvider != null;
        this.presenceSubscriberProvider = presenceSubscriberProvider;
        assert overviewDataManagerProvider != null;
        this.overviewDataManagerProvider = overviewDataManagerProvider;
        assert eventMessageListenerProvider != null;
        this.eventMessageListenerProvider = eventMessageListenerProvider;
    }

    @Override
    public EventSubscriberImpl get() {
        // The argument order must match the constructor: gateway, presence subscriber, data
        // manager, listener. Every new instance registers its message listener on the gateway
        // again.
        return new EventSubscriberImpl(pubSubGatewayProvider.get(), presenceSubscriberProvider.get(), overviewDataManagerProvider.get(), eventMessageListenerProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor but returns the Factory interface
     * type.
     */
    public static Factory<EventSubscriberImpl> create(Provider<PubSubGateway> pubSubGatewayProvider, Provider<PresenceSubscriber> presenceSubscriberProvider, Provider<OverviewDataManager> overviewDataManagerProvider, Provider<EventMessageListener> eventMessageListenerProvider) {
        return new EventSubscriberImpl_Factory(pubSubGatewayProvider, presenceSubscriberProvider, overviewDataManagerProvider, eventMessageListenerProvider);
    }
}
