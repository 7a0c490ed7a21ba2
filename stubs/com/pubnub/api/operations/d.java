// Stand-in for PubNub's UnsubscribeBuilder under the obfuscated name com.pubnub.api.operations.d (also a.d), written from the app's calls.
package com.pubnub.api.operations;

import com.pubnub.api.a.a.b;
import com.pubnub.api.e.i;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final i manager;
    private final List<String> channels = new ArrayList<>();

    public d(i manager) {
        this.manager = manager;
    }

    /** Adds channels to unsubscribe from. */
    public d aR(List<String> channels) {
        this.channels.addAll(channels);
        return this;
    }

    public void execute() {
        manager.a(new b(new ArrayList<>(channels), null));
    }
}
