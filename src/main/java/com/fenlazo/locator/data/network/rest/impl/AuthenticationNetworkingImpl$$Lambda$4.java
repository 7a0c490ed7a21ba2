/*
 * Function bound to one AuthApi that passes the given auth request to ottRequestFacebookAuth and
 * returns that call's result unchanged. It is built only through create.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.ring.gateway.api.AuthApi;
import com.fenlazo.ring.gateway.model.FacebookAuthRequest;

import io.reactivex.functions.Function;

final /* synthetic */ class AuthenticationNetworkingImpl$$Lambda$4 implements Function {
    private final AuthApi arg$1;

    private AuthenticationNetworkingImpl$$Lambda$4(AuthApi authApi) {
        this.arg$1 = authApi;
    }

    static Function create(AuthApi authApi) {
        return new AuthenticationNetworkingImpl$$Lambda$4(authApi);
    }

    @Override
    public Object apply(Object obj) {
        return this.arg$1.ottRequestFacebookAuth((FacebookAuthRequest) obj);
    }
}
