/*
 * Function that takes a refresh token string and returns tokensApi.refresh of it. It reads the
 * captured validator's field at each call, not when the function is built.
 */
package com.fenlazo.locator.data.network.rest.impl;

import io.reactivex.functions.Function;

final /* synthetic */ class AccessTokenValidatorImpl$$Lambda$10 implements Function {
    private final AccessTokenValidatorImpl arg$1;

    AccessTokenValidatorImpl$$Lambda$10(AccessTokenValidatorImpl accessTokenValidatorImpl) {
        this.arg$1 = accessTokenValidatorImpl;
    }

    @Override
    public Object apply(Object obj) {
        AccessTokenValidatorImpl accessTokenValidatorImpl = this.arg$1;
        return accessTokenValidatorImpl.tokensApi.refresh((String) obj);
    }
}
