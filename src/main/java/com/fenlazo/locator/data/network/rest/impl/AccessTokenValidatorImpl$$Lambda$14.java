/*
 * Action that sets the validator's refreshInProgress flag back to false, as the onTerminate lambda
 * in intercept does, so a later 401 can start another refresh.
 */
package com.fenlazo.locator.data.network.rest.impl;

import io.reactivex.functions.Action;

final /* synthetic */ class AccessTokenValidatorImpl$$Lambda$14 implements Action {
    private final AccessTokenValidatorImpl arg$1;

    AccessTokenValidatorImpl$$Lambda$14(AccessTokenValidatorImpl accessTokenValidatorImpl) {
        this.arg$1 = accessTokenValidatorImpl;
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        this.arg$1.refreshInProgress.set(false);
    }
}
