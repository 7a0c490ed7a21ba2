/*
 * Dagger factory that creates a validator with the no-arg constructor and then runs the given
 * members injector on it, so each get returns a new instance with tokensStore and tokensApi set.
 */
package com.fenlazo.locator.data.network.rest.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccessTokenValidatorImpl_Factory implements Factory<AccessTokenValidatorImpl> {
    private final MembersInjector<AccessTokenValidatorImpl> membersInjector;

    public AccessTokenValidatorImpl_Factory(MembersInjector<AccessTokenValidatorImpl> membersInjector) {
        // This assert only runs when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public final AccessTokenValidatorImpl get() {
        return MembersInjectors.injectMembers(this.membersInjector, new AccessTokenValidatorImpl());
    }

    public static Factory<AccessTokenValidatorImpl> create(MembersInjector<AccessTokenValidatorImpl> membersInjector) {
        return new AccessTokenValidatorImpl_Factory(membersInjector);
    }
}
