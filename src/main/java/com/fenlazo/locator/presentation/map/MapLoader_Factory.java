/*
 * Builds MapLoader instances for Dagger from five providers, one for each constructor argument.
 * The constructor keeps the providers. Each get call asks every provider for a value and passes
 * the values to a new MapLoader in the constructor's order, so no instance is shared across calls
 * unless a provider itself returns the same object.
 */
package com.fenlazo.locator.presentation.map;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationService;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLoader_Factory implements Factory<MapLoader> {
    private final Provider<LocationSubscriberService> locationSubscriberProvider;
    private final Provider<LocalDeviceLocationService> localLocationServiceProvider;
    private final Provider<CurrentGroupAndUserService> currentGroupAndUserProvider;
    private final Provider<UserFinderService> userFinderProvider;
    private final Provider<PlaceService> placeProvider;

    public MapLoader_Factory(Provider<LocationSubscriberService> locationSubscriberProvider,
            Provider<LocalDeviceLocationService> localLocationServiceProvider,
            Provider<CurrentGroupAndUserService> currentGroupAndUserProvider,
            Provider<UserFinderService> userFinderProvider,
            Provider<PlaceService> placeProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails with a NullPointerException at the first get.
        assert locationSubscriberProvider != null;
        this.locationSubscriberProvider = locationSubscriberProvider;
        assert localLocationServiceProvider != null;
        this.localLocationServiceProvider = localLocationServiceProvider;
        assert currentGroupAndUserProvider != null;
        this.currentGroupAndUserProvider = currentGroupAndUserProvider;
        assert userFinderProvider != null;
        this.userFinderProvider = userFinderProvider;
        assert placeProvider != null;
        this.placeProvider = placeProvider;
    }

    @Override
    public final MapLoader get() {
        // Argument order must match the MapLoader constructor: location subscriber, local
        // location, current group and user, user finder, then place.
        return new MapLoader(locationSubscriberProvider.get(), localLocationServiceProvider.get(), currentGroupAndUserProvider.get(), userFinderProvider.get(), placeProvider.get());
    }

    /**
     * Static entry point that only calls the constructor and returns the instance typed as the
     * Factory interface.
     */
    public static Factory<MapLoader> create(Provider<LocationSubscriberService> locationSubscriberProvider, Provider<LocalDeviceLocationService> localLocationServiceProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserProvider, Provider<UserFinderService> userFinderProvider, Provider<PlaceService> placeProvider) {
        return new MapLoader_Factory(locationSubscriberProvider, localLocationServiceProvider, currentGroupAndUserProvider, userFinderProvider, placeProvider);
    }
}
