// Stand-in for PubNub's PNCallback, written from the app's calls.
package com.pubnub.api.callbacks;

import com.pubnub.api.b.a_2;
import com.pubnub.api.models.consumer.PNStatus;

public abstract class PNCallback<X> extends a_2<X> {
    public abstract void onResponse(X result, PNStatus status);

    @Override
    public final void a(X result, PNStatus status) {
        onResponse(result, status);
    }
}
