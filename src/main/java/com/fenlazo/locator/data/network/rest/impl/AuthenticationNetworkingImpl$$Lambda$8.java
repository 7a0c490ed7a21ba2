/*
 * Function that takes a Pair of access token and group id and fetches that group through
 * groupsApi. It converts the group with the networking object's converterFactory and saves it to
 * dataStore. The converted group is returned, not the save result, mirroring the last step of
 * joinGroup.
 */
package com.fenlazo.locator.data.network.rest.impl;

import android.util.Pair;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.model.Group;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final /* synthetic */ class AuthenticationNetworkingImpl$$Lambda$8 implements Function {
    private final AuthenticationNetworkingImpl arg$1;

    AuthenticationNetworkingImpl$$Lambda$8(AuthenticationNetworkingImpl authenticationNetworkingImpl) {
        this.arg$1 = authenticationNetworkingImpl;
    }

    @Override
    public Object apply(Object obj) {
        AuthenticationNetworkingImpl authenticationNetworkingImpl = this.arg$1;
        Pair pair = (Pair) obj;
        // pair.first goes to getGroup as the token and pair.second as the group id, the order
        // joinGroup builds the Pair in.
        Observable<Group> group = authenticationNetworkingImpl.groupsApi.getGroup((String) pair.first, (String) pair.second).toObservable();
        ConverterFactory converterFactory = authenticationNetworkingImpl.converterFactory;
        // getClass here throws NullPointerException if converterFactory is null, before the chain
        // is built.
        converterFactory.getClass();
        Observable converted = group.l(AuthenticationNetworkingImpl$$Lambda$10.create(converterFactory)).J(com.fenlazo.locator.data.entity.Group.class);
        IDataStore dataStore = authenticationNetworkingImpl.dataStore;
        // The same early null check for dataStore.
        dataStore.getClass();
        return converted.b(AuthenticationNetworkingImpl$$Lambda$11.create(dataStore), AuthenticationNetworkingImpl$$Lambda$12.identity);
    }
}
