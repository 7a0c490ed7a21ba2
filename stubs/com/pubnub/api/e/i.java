// Stand-in for PubNub's SubscriptionManager (with its listener list) under the obfuscated name com.pubnub.api.e.i, written from the app's calls.
package com.pubnub.api.e;

import com.pubnub.api.PubNub;
import com.pubnub.api.a.a.a_2;
import com.pubnub.api.a.a.b;
import com.pubnub.api.b.c;
import com.pubnub.api.b_2;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class i {
    public static final class Listeners {
        public final List<c> ahZ = new CopyOnWriteArrayList<>();
    }

    public final Listeners dsw = new Listeners();
    final PubNub pubNub;
    // Guarded by the broker's lock.
    final Set<String> channels = new LinkedHashSet<>();
    final Set<String> groups = new LinkedHashSet<>();
    boolean connected;

    public i(PubNub pubNub) {
        this.pubNub = pubNub;
    }

    /** Subscribe. */
    public void a(a_2 operation) {
        List<String> channels = new ArrayList<>(operation.channels);
        if (operation.dqn) {
            for (String channel : operation.channels) {
                channels.add(channel + Broker.PRESENCE_SUFFIX);
            }
        }
        // Subscribe and unsubscribe requests go to pubNub.dpj.dsl rather than to PubNub's servers,
        // so no network subscribe loop is started here.
        pubNub.dpj.dsl.update(this, true, channels, operation.dqo);
    }

    /** Unsubscribe. */
    public void a(b operation) {
        pubNub.dpj.dsl.update(this, false, operation.channels, operation.dqo);
    }

    /** Subscribes again to everything this client holds, e.g. after an error status. */
    public void reconnect() {
        pubNub.dpj.dsl.update(this, true, new ArrayList<String>(), new ArrayList<String>());
    }

    String uuid() {
        return pubNub.dpe.getUuid();
    }

    String subscribeKey() {
        return pubNub.dpe.getSubscribeKey();
    }

    void status(PNStatus status) {
        for (c listener : dsw.ahZ) {
            listener.a((b_2) pubNub, status);
        }
    }

    void message(PNMessageResult message) {
        for (c listener : dsw.ahZ) {
            listener.a(message);
        }
    }

    void presence(PNPresenceEventResult presence) {
        for (c listener : dsw.ahZ) {
            listener.a(presence);
        }
    }
}
