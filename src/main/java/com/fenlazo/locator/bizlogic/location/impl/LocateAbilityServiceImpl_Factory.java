/*
 * Dagger factory that stores the admin-info and overview data manager providers. On each get call
 * it fetches one value from each and builds a new LocateAbilityServiceImpl; create simply wraps
 * the constructor.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.data.manager.AdminInfoDataManager;
import com.fenlazo.locator.data.manager.OverviewDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocateAbilityServiceImpl_Factory implements Factory<LocateAbilityServiceImpl> {
    private final Provider<AdminInfoDataManager> adminInfoManagerProvider;
    private final Provider<OverviewDataManager> overviewManagerProvider;

    public LocateAbilityServiceImpl_Factory(Provider<AdminInfoDataManager> adminInfoManagerProvider,
            Provider<OverviewDataManager> overviewManagerProvider) {
        // These null checks are active only when JVM assertions are enabled.
        assert (adminInfoManagerProvider != null);
        this.adminInfoManagerProvider = adminInfoManagerProvider;
        assert (overviewManagerProvider != null);
        this.overviewManagerProvider = overviewManagerProvider;
    }

    @Override
    public final LocateAbilityServiceImpl get() {
        // Providers are queried on every get, so instances are shared only if the providers
        // themselves return the same objects.
        return new LocateAbilityServiceImpl(adminInfoManagerProvider.get(), overviewManagerProvider.get());
    }

    public static Factory<LocateAbilityServiceImpl> create(Provider<AdminInfoDataManager> adminInfoManagerProvider,
            Provider<OverviewDataManager> overviewManagerProvider) {
        return new LocateAbilityServiceImpl_Factory(adminInfoManagerProvider, overviewManagerProvider);
    }
}
