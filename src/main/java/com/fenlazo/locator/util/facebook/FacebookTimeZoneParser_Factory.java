/*
 * Dagger factory: create returns one shared stateless instance, and each get call builds a new
 * FacebookTimeZoneParser, so none is cached.
 */
package com.fenlazo.locator.util.facebook;

import dagger.internal.Factory;

public final class FacebookTimeZoneParser_Factory implements Factory<FacebookTimeZoneParser> {
    private static final FacebookTimeZoneParser_Factory INSTANCE = new FacebookTimeZoneParser_Factory();

    @Override
    public final FacebookTimeZoneParser get() {
        return new FacebookTimeZoneParser();
    }

    public static Factory<FacebookTimeZoneParser> create() {
        return INSTANCE;
    }
}
