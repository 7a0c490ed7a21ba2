/*
 * Dagger factory: create returns one shared stateless instance, and each get call builds a new
 * FacebookAuthHelper, so no helper is cached.
 */
package com.fenlazo.locator.util.facebook;

import dagger.internal.Factory;

public final class FacebookAuthHelper_Factory implements Factory<FacebookAuthHelper> {
    private static final FacebookAuthHelper_Factory INSTANCE = new FacebookAuthHelper_Factory();

    @Override
    public final FacebookAuthHelper get() {
        return new FacebookAuthHelper();
    }

    public static Factory<FacebookAuthHelper> create() {
        return INSTANCE;
    }
}
