// Stand-in for PubNub's SubscribeBuilder under its obfuscated name com.pubnub.api.a.c, written from the app's calls.
package com.pubnub.api.a;

import com.pubnub.api.e.i;

public class c extends com.pubnub.api.operations.c {
    public c(i manager) {
        super(manager);
    }
}
