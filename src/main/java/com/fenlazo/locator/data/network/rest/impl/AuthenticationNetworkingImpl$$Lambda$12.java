/*
 * Stateless BiFunction, shared as one static instance, that returns its first argument, the Group,
 * and ignores the second; Lambda$8 pairs it with the save step.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.functions.BiFunction;

final /* synthetic */ class AuthenticationNetworkingImpl$$Lambda$12 implements BiFunction {
    static final BiFunction identity = new AuthenticationNetworkingImpl$$Lambda$12();

    private AuthenticationNetworkingImpl$$Lambda$12() {
    }

    @Override
    public Object apply(Object obj, Object obj2) throws Exception {
        return AuthenticationNetworkingImpl.identity((Group) obj);
    }
}
