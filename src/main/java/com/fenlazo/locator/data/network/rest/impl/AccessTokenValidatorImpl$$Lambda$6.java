/*
 * Predicate that passes a JWT only while it has not expired, using the same test as isNotExpired
 * in the validator.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.auth0.android.jwt.JWT;
import com.fenlazo.util.android.time.AppTime;

import io.reactivex.functions.Predicate;

import java.util.Date;

final /* synthetic */ class AccessTokenValidatorImpl$$Lambda$6 implements Predicate {
    private final AccessTokenValidatorImpl arg$1;

    AccessTokenValidatorImpl$$Lambda$6(AccessTokenValidatorImpl accessTokenValidatorImpl) {
        this.arg$1 = accessTokenValidatorImpl;
    }

    @Override
    public boolean test(Object obj) {
        JWT jwt = (JWT) obj;
        Date expiresAt = jwt.getExpiresAt();
        Date date = new Date(AppTime.currentTimeMillis());
        // A token with no expiry claim fails the test. A token that expires exactly at the current
        // millisecond passes, because before is strict.
        return expiresAt != null && !expiresAt.before(date);
    }
}
