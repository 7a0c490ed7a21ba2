/*
 * Stateless Graph callback shared as one static instance; it does not inspect the response and
 * only calls onPermissionRevoked.
 */
package com.fenlazo.locator.util.facebook;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

final class FacebookAuthHelper$$Lambda$1 implements GraphRequest.Callback {
    static final GraphRequest.Callback callback = new FacebookAuthHelper$$Lambda$1();

    private FacebookAuthHelper$$Lambda$1() {
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        FacebookAuthHelper.onPermissionRevoked();
    }
}
