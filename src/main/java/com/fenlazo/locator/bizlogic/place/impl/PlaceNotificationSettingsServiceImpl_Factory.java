/*
 * Dagger factory producing a new PlaceNotificationSettingsServiceImpl on each get(), with the data
 * manager fetched from its provider at that call.
 */
package com.fenlazo.locator.bizlogic.place.impl;

import com.fenlazo.locator.data.manager.PlaceNotificationSettingsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceNotificationSettingsServiceImpl_Factory implements Factory<PlaceNotificationSettingsServiceImpl> {
    private final Provider<PlaceNotificationSettingsDataManager> dataManagerProvider;

    public PlaceNotificationSettingsServiceImpl_Factory(Provider<PlaceNotificationSettingsDataManager> dataManagerProvider) {
        // Enforced only when assertions are enabled; without them a null provider surfaces as a
        // NullPointerException inside get().
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PlaceNotificationSettingsServiceImpl get() {
        return new PlaceNotificationSettingsServiceImpl(this.dataManagerProvider.get());
    }

    /**
     * Static entry point that wraps a provider in this factory; it stores the provider and creates
     * no service until get() is called.
     */
    public static Factory<PlaceNotificationSettingsServiceImpl> create(Provider<PlaceNotificationSettingsDataManager> dataManagerProvider) {
        return new PlaceNotificationSettingsServiceImpl_Factory(dataManagerProvider);
    }
}
