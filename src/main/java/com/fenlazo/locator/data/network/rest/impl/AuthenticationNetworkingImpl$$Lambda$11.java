/*
 * Function bound to one IDataStore that passes an entity Group to saveGroup, which wraps it in a
 * one-element array for saveAll and returns that ObservableSource.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.stores.IDataStore;

import io.reactivex.functions.Function;

final /* synthetic */ class AuthenticationNetworkingImpl$$Lambda$11 implements Function {
    private final IDataStore arg$1;

    private AuthenticationNetworkingImpl$$Lambda$11(IDataStore iDataStore) {
        this.arg$1 = iDataStore;
    }

    static Function create(IDataStore iDataStore) {
        return new AuthenticationNetworkingImpl$$Lambda$11(iDataStore);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthenticationNetworkingImpl.saveGroup(this.arg$1, (Group) obj);
    }
}
