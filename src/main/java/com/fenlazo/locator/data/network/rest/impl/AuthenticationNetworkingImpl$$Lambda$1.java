/*
 * Stateless function, shared as one static instance, that ignores its input and returns true
 * through AuthenticationNetworkingImpl.alwaysTrue.
 */
package com.fenlazo.locator.data.network.rest.impl;

import io.reactivex.functions.Function;

final /* synthetic */ class AuthenticationNetworkingImpl$$Lambda$1 implements Function {
    static final Function $instance = new AuthenticationNetworkingImpl$$Lambda$1();

    private AuthenticationNetworkingImpl$$Lambda$1() {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthenticationNetworkingImpl.alwaysTrue();
    }
}
