// Stand-in for PubNub's PNCallback under its obfuscated name com.pubnub.api.b.a_2, written from the app's calls.
package com.pubnub.api.b;

import com.pubnub.api.models.consumer.PNStatus;

public abstract class a_2<X> {
    public abstract void a(X result, PNStatus status);
}
