/*
 * Function that takes a Token and looks up the user with its access token through the networking
 * object's meApi. It returns an Observable of that user's group id, the same step joinGroup runs
 * after storing the tokens.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.ring.gateway.model.Me;
import com.fenlazo.ring.gateway.model.Token;

import io.reactivex.functions.Function;

final /* synthetic */ class AuthenticationNetworkingImpl$$Lambda$6 implements Function {
    private final AuthenticationNetworkingImpl arg$1;

    AuthenticationNetworkingImpl$$Lambda$6(AuthenticationNetworkingImpl authenticationNetworkingImpl) {
        this.arg$1 = authenticationNetworkingImpl;
    }

    @Override
    public Object apply(Object obj) {
        AuthenticationNetworkingImpl authenticationNetworkingImpl = this.arg$1;
        return authenticationNetworkingImpl.meApi.getMe(((Token) obj).getAccessToken()).toObservable().l(Me::getGroupId);
    }
}
