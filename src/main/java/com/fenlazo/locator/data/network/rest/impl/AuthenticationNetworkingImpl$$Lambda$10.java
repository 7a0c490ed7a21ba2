/*
 * Function bound to one ConverterFactory that converts a gateway Group model to an entity through
 * convertEntity, which just calls toEntity. It can only be built through create, since the
 * constructor is private.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.ring.gateway.model.Group;

import io.reactivex.functions.Function;

final /* synthetic */ class AuthenticationNetworkingImpl$$Lambda$10 implements Function {
    private final ConverterFactory arg$1;

    private AuthenticationNetworkingImpl$$Lambda$10(ConverterFactory converterFactory) {
        this.arg$1 = converterFactory;
    }

    static Function create(ConverterFactory converterFactory) {
        return new AuthenticationNetworkingImpl$$Lambda$10(converterFactory);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthenticationNetworkingImpl.convertEntity(this.arg$1, (Group) obj);
    }
}
