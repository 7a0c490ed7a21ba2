// Stand-in for PubNub's UnsubscribeBuilder under its obfuscated name com.pubnub.api.a.d, written from the app's calls.
package com.pubnub.api.a;

import com.pubnub.api.e.i;

public class d extends com.pubnub.api.operations.d {
    public d(i manager) {
        super(manager);
    }
}
