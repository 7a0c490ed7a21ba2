/*
 * Callable that builds a new FacebookAuthRequest on each call, with the first captured string as
 * its access token and the second as its timezone. It matches the lambda joinGroup passes to
 * Observable.c, so no single request object is reused across calls.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.ring.gateway.model.FacebookAuthRequest;

import java.util.concurrent.Callable;

final /* synthetic */ class AuthenticationNetworkingImpl$$Lambda$3 implements Callable {
    private final AuthenticationNetworkingImpl arg$1;
    private final String arg$2;
    private final String arg$3;

    AuthenticationNetworkingImpl$$Lambda$3(AuthenticationNetworkingImpl authenticationNetworkingImpl, String str, String str2) {
        this.arg$1 = authenticationNetworkingImpl;
        this.arg$2 = str;
        this.arg$3 = str2;
    }

    @Override
    public Object call() {
        String str = this.arg$2;
        String str2 = this.arg$3;
        FacebookAuthRequest facebookAuthRequest = new FacebookAuthRequest();
        facebookAuthRequest.setFacebookAccessToken(str);
        facebookAuthRequest.setTimezone(str2);
        return facebookAuthRequest;
    }
}
