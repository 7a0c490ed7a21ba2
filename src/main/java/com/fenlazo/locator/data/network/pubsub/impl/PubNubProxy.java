/*
 * Adapts a PubNub client to the IPubNub interface. It builds presence and pub/sub endpoints and
 * subscribe/unsubscribe objects directly from the client's fields, and it routes reconnect and
 * listener registration through the same member, dpg.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.network.pubsub.IPubNub;
import com.pubnub.api.PubNub;
import com.pubnub.api.a.c;
import com.pubnub.api.a.d;
import com.pubnub.api.endpoints.presence.HereNow;
import com.pubnub.api.endpoints.pubsub.a_2;

import javax.inject.Inject;

public class PubNubProxy implements IPubNub {

    private final PubNub pubNub;
    @Inject
    public PubNubProxy(PubNub pubNub) {
        this.pubNub = pubNub;
    }

    @Override
    public com.pubnub.api.a_2 getConfiguration() {
        // Returns the client's dpe field as it is, without copying it.
        return pubNub.dpe;
    }

    @Override
    public final HereNow newPresenceEndpoint() {
        // Each call returns a new here-now endpoint, so callers can set its fields without
        // affecting other queries.
        return new HereNow(pubNub, pubNub.dpj.dsl);
    }

    @Override
    public final a_2 newPubSubEndpoint() {
        return new a_2(pubNub, pubNub.dpi, pubNub.dpj.dsl);
    }

    @Override
    public final c subscribe() {
        return new c(pubNub.dpg);
    }

    @Override
    public final d unsubscribe() {
        return new d(pubNub.dpg);
    }

    @Override
    public final void reconnect() {
        pubNub.dpg.reconnect();
    }

    @Override
    public final void addListener(com.pubnub.api.b.c listener) {
        // Adds the listener through add on a member reached via dpg. Listeners are not
        // deduplicated here.
        pubNub.dpg.dsw.ahZ.add(listener);
    }
}
