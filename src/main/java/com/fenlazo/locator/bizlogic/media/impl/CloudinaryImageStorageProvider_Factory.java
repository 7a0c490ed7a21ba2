/*
 * Dagger factory that builds a new CloudinaryImageStorageProvider on each get(), pulling the
 * OverviewDataManager from its provider at that moment.
 */
package com.fenlazo.locator.bizlogic.media.impl;

import com.fenlazo.locator.data.manager.OverviewDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudinaryImageStorageProvider_Factory implements Factory<CloudinaryImageStorageProvider> {
    private final Provider<OverviewDataManager> overviewDataManagerProvider;

    public CloudinaryImageStorageProvider_Factory(Provider<OverviewDataManager> overviewDataManagerProvider) {
        // The assert only runs when Java assertions are enabled; otherwise a null provider
        // surfaces later as a NullPointerException in get().
        assert overviewDataManagerProvider != null;
        this.overviewDataManagerProvider = overviewDataManagerProvider;
    }

    @Override
    public CloudinaryImageStorageProvider get() {
        return new CloudinaryImageStorageProvider(this.overviewDataManagerProvider.get());
    }

    public static Factory<CloudinaryImageStorageProvider> create(Provider<OverviewDataManager> overviewDataManagerProvider) {
        return new CloudinaryImageStorageProvider_Factory(overviewDataManagerProvider);
    }
}
