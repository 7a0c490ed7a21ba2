/*
 * Consumer that ignores its argument and sets the validator's shared refreshInProgress flag to
 * true, the same effect as the lambda intercept passes to k.
 */
package com.fenlazo.locator.data.network.rest.impl;

import io.reactivex.functions.Consumer;

final /* synthetic */ class AccessTokenValidatorImpl$$Lambda$13 implements Consumer {
    private final AccessTokenValidatorImpl arg$1;

    AccessTokenValidatorImpl$$Lambda$13(AccessTokenValidatorImpl accessTokenValidatorImpl) {
        this.arg$1 = accessTokenValidatorImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        this.arg$1.refreshInProgress.set(true);
    }
}
