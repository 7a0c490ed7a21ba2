// Stand-in for PubNub's SubscribeBuilder under the obfuscated name com.pubnub.api.operations.c (also a.c), written from the app's calls.
package com.pubnub.api.operations;

import com.pubnub.api.a.a.a_2;
import com.pubnub.api.e.i;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final i manager;
    private final List<String> channels = new ArrayList<>();

    public c(i manager) {
        this.manager = manager;
    }

    /** Adds channels to subscribe to. */
    public c aS(List<String> channels) {
        this.channels.addAll(channels);
        return this;
    }

    public void execute() {
        manager.a(new a_2(new ArrayList<>(channels), null, false, null));
    }
}
