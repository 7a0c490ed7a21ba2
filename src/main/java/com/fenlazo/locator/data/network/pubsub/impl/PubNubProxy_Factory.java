/*
 * Dagger factory that wraps the provided PubNub client in a new PubNubProxy on every get call.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.pubnub.api.PubNub;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubNubProxy_Factory implements Factory<PubNubProxy> {
    private final Provider<PubNub> pubNubProvider;

    public PubNubProxy_Factory(Provider<PubNub> pubNubProvider) {
        assert pubNubProvider != null;
        this.pubNubProvider = pubNubProvider;
    }

    @Override
    public PubNubProxy get() {
        return new PubNubProxy(pubNubProvider.get());
    }

    public static Factory<PubNubProxy> create(Provider<PubNub> pubNubProvider) {
        return new PubNubProxy_Factory(pubNubProvider);
    }
}
