/*
 * Stateless consumer, shared as one static instance, that ignores the error it receives and calls
 * logRefreshFailure; intercept subscribes it as the refresh's error handler.
 */
package com.fenlazo.locator.data.network.rest.impl;

import io.reactivex.functions.Consumer;

final /* synthetic */ class AccessTokenValidatorImpl$$Lambda$16 implements Consumer {
    static final Consumer logFailure = new AccessTokenValidatorImpl$$Lambda$16();

    private AccessTokenValidatorImpl$$Lambda$16() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        AccessTokenValidatorImpl.logRefreshFailure();
    }
}
