// Stand-in for PubNub's PubNub client, talking to the in-process broker com.pubnub.api.e.Broker; written from the app's calls.
package com.pubnub.api;

import com.pubnub.api.e.Broker;
import com.pubnub.api.e.i;
import com.pubnub.api.endpoints.Time;

import java.util.concurrent.atomic.AtomicInteger;

/** Built as its obfuscated name {@link b_2}, which listeners receive. */
public abstract class PubNub {
    /** Configuration, read live: keys set after construction take effect at the next call. */
    public final a_2 dpe;
    /** Subscription state and listeners of this client. */
    public final i dpg;
    /** Publish sequence. */
    public final AtomicInteger dpi = new AtomicInteger();
    /** Link to the broker shared by every client in the JVM. */
    public final Broker.Link dpj = new Broker.Link(Broker.shared());

    protected PubNub(a_2 configuration) {
        this.dpe = configuration;
        this.dpg = new i(this);
    }

    public Time time() {
        return new Time(this, dpj.dsl);
    }
}
