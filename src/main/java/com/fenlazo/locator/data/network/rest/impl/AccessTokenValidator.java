package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.contentfiltering.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Retrieve accessToken if it's not expired.
 * |- retrieve accessToken from store
 * |- if present and not expired -> return accessToken
 * |- otherwise get refreshToken from store
 *    |- if present -> refresh tokens via gateway
 *    |  |- store new tokens
 *    |  |- return new accessToken
 *    |- if nothing was refreshed -> return empty
 */
public interface AccessTokenValidator {
    /**
     * Emits an Optional holding the usable access token, or an empty Optional when none is stored
     * and no refresh produced one.
     */
    Observable<Optional<String>> get();

    /**
     * Convenience method.  Returns the access token if it exists, else a single with an error.
     */
    Single<String> getOrError();
}
