/*
 * Dagger factory for PlaceMatcherServiceImpl: each get() asks both providers for their current
 * PlaceService and GroupService and passes them to a fresh instance.
 */
package com.fenlazo.locator.bizlogic.place.impl;

import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.bizlogic.place.PlaceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceMatcherServiceImpl_Factory implements Factory<PlaceMatcherServiceImpl> {
    private final Provider<PlaceService> placeServiceProvider;
    private final Provider<GroupService> groupServiceProvider;

    public PlaceMatcherServiceImpl_Factory(Provider<PlaceService> placeServiceProvider, Provider<GroupService> groupServiceProvider) {
        // Checked only when assertions are enabled; without them a null provider fails later,
        // inside get().
        assert placeServiceProvider != null;
        this.placeServiceProvider = placeServiceProvider;
        assert groupServiceProvider != null;
        this.groupServiceProvider = groupServiceProvider;
    }

    @Override
    public PlaceMatcherServiceImpl get() {
        // The place service goes first and the group service second, matching the constructor; the
        // two types differ, so swapping them would not compile.
        return new PlaceMatcherServiceImpl(this.placeServiceProvider.get(), this.groupServiceProvider.get());
    }

    public static Factory<PlaceMatcherServiceImpl> create(Provider<PlaceService> placeServiceProvider, Provider<GroupService> groupServiceProvider) {
        return new PlaceMatcherServiceImpl_Factory(placeServiceProvider, groupServiceProvider);
    }
}
