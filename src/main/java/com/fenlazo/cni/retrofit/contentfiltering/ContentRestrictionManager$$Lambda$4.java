/*
 * Function that takes an access token, cast from Object to String, and returns
 * PoliciesApi.getControlsPolicies for it; create is the only way other classes can build one, as
 * the constructor is private.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.ring.gateway.api.PoliciesApi;

import io.reactivex.functions.Function;

final class ContentRestrictionManager$$Lambda$4 implements Function {
    private final PoliciesApi policiesApi;

    private ContentRestrictionManager$$Lambda$4(PoliciesApi policiesApi) {
        this.policiesApi = policiesApi;
    }

    static Function create(PoliciesApi policiesApi) {
        return new ContentRestrictionManager$$Lambda$4(policiesApi);
    }

    @Override
    public final Object apply(Object obj) {
        return this.policiesApi.getControlsPolicies((String) obj);
    }
}
