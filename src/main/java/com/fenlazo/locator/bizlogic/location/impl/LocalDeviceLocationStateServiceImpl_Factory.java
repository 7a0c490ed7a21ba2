/*
 * Builds LocalDeviceLocationStateServiceImpl instances for Dagger from three dependency providers
 * and a members injector. The constructor and static create only store their arguments. Each get
 * call fetches a fresh value from every provider and constructs the service through its
 * constructor. It then passes the service to MembersInjectors.injectMembers, so any injected
 * fields or methods are filled before the instance is returned.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.location.LastKnownLocationSettingsService;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalDeviceLocationStateServiceImpl_Factory implements Factory<LocalDeviceLocationStateServiceImpl> {
    /**
     * Applied to each new instance after construction, so member injection always sees the fields
     * set by the constructor already in place.
     */
    private final MembersInjector<LocalDeviceLocationStateServiceImpl> localDeviceLocationStateServiceImplMembersInjector;
    private final Provider<CurrentGroupDataManager> currentGroupManagerProvider;
    private final Provider<CurrentUserDataManager> currentUserManagerProvider;
    private final Provider<LastKnownLocationSettingsService> lastKnownLocationSettingsServiceProvider;

    public LocalDeviceLocationStateServiceImpl_Factory(MembersInjector<LocalDeviceLocationStateServiceImpl> localDeviceLocationStateServiceImplMembersInjector,
            Provider<CurrentGroupDataManager> currentGroupManagerProvider,
            Provider<CurrentUserDataManager> currentUserManagerProvider,
            Provider<LastKnownLocationSettingsService> lastKnownLocationSettingsServiceProvider) {
        // These asserts only run with JVM assertions enabled; without them a null argument is
        // stored as is.
        assert (localDeviceLocationStateServiceImplMembersInjector != null);
        this.localDeviceLocationStateServiceImplMembersInjector = localDeviceLocationStateServiceImplMembersInjector;
        assert (currentGroupManagerProvider != null);
        this.currentGroupManagerProvider = currentGroupManagerProvider;
        assert (currentUserManagerProvider != null);
        this.currentUserManagerProvider = currentUserManagerProvider;
        assert (lastKnownLocationSettingsServiceProvider != null);
        this.lastKnownLocationSettingsServiceProvider = lastKnownLocationSettingsServiceProvider;
    }

    @Override
    public final LocalDeviceLocationStateServiceImpl get() {
        // MembersInjectors.injectMembers returns the instance it was given, so the caller receives
        // the very object constructed here.
        return MembersInjectors.injectMembers(
                localDeviceLocationStateServiceImplMembersInjector,
                new LocalDeviceLocationStateServiceImpl(currentGroupManagerProvider.get(), currentUserManagerProvider.get(), lastKnownLocationSettingsServiceProvider.get()));
    }

    /**
     * Equivalent to calling the constructor, but it returns the result typed as Factory so callers
     * depend only on that interface.
     */
    public static Factory<LocalDeviceLocationStateServiceImpl> create(MembersInjector<LocalDeviceLocationStateServiceImpl> localDeviceLocationStateServiceImplMembersInjector,
            Provider<CurrentGroupDataManager> currentGroupManagerProvider,
            Provider<CurrentUserDataManager> currentUserManagerProvider,
            Provider<LastKnownLocationSettingsService> lastKnownLocationSettingsServiceProvider) {
        return new LocalDeviceLocationStateServiceImpl_Factory(localDeviceLocationStateServiceImplMembersInjector,
                currentGroupManagerProvider,
                currentUserManagerProvider,
                lastKnownLocationSettingsServiceProvider);
    }
}
