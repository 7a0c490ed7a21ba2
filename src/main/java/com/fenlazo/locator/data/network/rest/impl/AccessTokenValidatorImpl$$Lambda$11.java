/*
 * Function that unpacks a RefreshTokenResponse, saves its access and refresh tokens to the
 * validator's tokensStore, and returns only the access token string, as step 4 of
 * refreshAccessToken does.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.ring.gateway.model.RefreshTokenResponse;

import io.reactivex.functions.Function;

final /* synthetic */ class AccessTokenValidatorImpl$$Lambda$11 implements Function {
    private final AccessTokenValidatorImpl arg$1;

    AccessTokenValidatorImpl$$Lambda$11(AccessTokenValidatorImpl accessTokenValidatorImpl) {
        this.arg$1 = accessTokenValidatorImpl;
    }

    @Override
    public Object apply(Object obj) {
        AccessTokenValidatorImpl accessTokenValidatorImpl = this.arg$1;
        RefreshTokenResponse refreshTokenResponse = (RefreshTokenResponse) obj;
        String accessToken = refreshTokenResponse.getAccessToken();
        String refreshToken = refreshTokenResponse.getRefreshToken();
        // The store write happens inside apply, before the access token is passed on.
        accessTokenValidatorImpl.tokensStore.setTokens(accessToken, refreshToken);
        return accessToken;
    }
}
