/*
 * Stateless consumer, shared as one static instance, that discards every value; intercept uses it
 * so the refreshed token is ignored.
 */
package com.fenlazo.locator.data.network.rest.impl;

import io.reactivex.functions.Consumer;

final /* synthetic */ class AccessTokenValidatorImpl$$Lambda$15 implements Consumer {
    static final Consumer noOp = new AccessTokenValidatorImpl$$Lambda$15();

    private AccessTokenValidatorImpl$$Lambda$15() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
    }
}
