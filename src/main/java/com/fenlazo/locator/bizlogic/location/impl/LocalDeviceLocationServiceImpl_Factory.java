/*
 * Builds LocalDeviceLocationServiceImpl instances for Dagger from three providers: a group data
 * manager, a user data manager and a last-known-location service. The constructor and the static
 * create method only store the providers. No dependency is fetched until get is called, and each
 * get call asks every provider again and builds a new service.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.location.LastKnownLocationService;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDeviceLocationServiceImpl_Factory implements Factory<LocalDeviceLocationServiceImpl> {
    private final Provider<CurrentGroupDataManager> currentGroupManagerProvider;
    private final Provider<CurrentUserDataManager> currentUserManagerProvider;
    private final Provider<LastKnownLocationService> lastKnownLocationServiceProvider;

    public LocalDeviceLocationServiceImpl_Factory(Provider<CurrentGroupDataManager> currentGroupManagerProvider,
            Provider<CurrentUserDataManager> currentUserManagerProvider,
            Provider<LastKnownLocationService> lastKnownLocationServiceProvider) {
        // These asserts reject null providers only when the JVM runs with assertions enabled.
        // Without them a null is stored as is and fails later, when get calls it.
        assert (currentGroupManagerProvider != null);
        this.currentGroupManagerProvider = currentGroupManagerProvider;
        assert (currentUserManagerProvider != null);
        this.currentUserManagerProvider = currentUserManagerProvider;
        assert (lastKnownLocationServiceProvider != null);
        this.lastKnownLocationServiceProvider = lastKnownLocationServiceProvider;
    }

    @Override
    public final LocalDeviceLocationServiceImpl get() {
        // Values are fetched in constructor order: group manager, user manager, then last-known
        // service. Whether instances are shared depends on how each provider scopes them.
        return new LocalDeviceLocationServiceImpl(currentGroupManagerProvider.get(), currentUserManagerProvider.get(), lastKnownLocationServiceProvider.get());
    }

    public static Factory<LocalDeviceLocationServiceImpl> create(Provider<CurrentGroupDataManager> currentGroupManagerProvider,
            Provider<CurrentUserDataManager> currentUserManagerProvider,
            Provider<LastKnownLocationService> lastKnownLocationServiceProvider) {
        return new LocalDeviceLocationServiceImpl_Factory(currentGroupManagerProvider,
                currentUserManagerProvider,
                lastKnownLocationServiceProvider);
    }
}
