// Stand-in for PubNub's PubNub client under its obfuscated name com.pubnub.api.b_2, written from the app's calls.
package com.pubnub.api;

public class b_2 extends PubNub {
    public b_2(a_2 configuration) {
        super(configuration);
    }
}
