/*
 * Dagger factory that builds PlaceNotificationSettingsNetworkingImpl from five providers, one for
 * each constructor dependency. Each get call asks every provider for a value and creates a new
 * instance, so whether dependencies are shared depends on how the providers are scoped.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.google.gson.Gson;
import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.api.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceNotificationSettingsNetworkingImpl_Factory implements Factory<PlaceNotificationSettingsNetworkingImpl> {
    private final Provider<AccessTokenValidator> accessTokenValidatorProvider;

    private final Provider<IDataStore> dataStoreProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<ConverterFactory> converterFactoryProvider;

    private final Provider<MeApi> meApiProvider;

    /**
     * These asserts only run when JVM assertions are enabled; otherwise null providers are stored
     * without a check and fail later in get.
     */
    public PlaceNotificationSettingsNetworkingImpl_Factory(Provider<AccessTokenValidator> accessTokenValidatorProvider, Provider<IDataStore> dataStoreProvider, Provider<Gson> gsonProvider, Provider<ConverterFactory> converterFactoryProvider, Provider<MeApi> meApiProvider) {  
        assert accessTokenValidatorProvider != null;
        this.accessTokenValidatorProvider = accessTokenValidatorProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert converterFactoryProvider != null;
        this.converterFactoryProvider = converterFactoryProvider;
        assert meApiProvider != null;
        this.meApiProvider = meApiProvider;
    }

    @Override
    public PlaceNotificationSettingsNetworkingImpl get() {  
        // Arguments follow the constructor's order, which takes Gson before ConverterFactory,
        // unlike the order of the fields.
        return new PlaceNotificationSettingsNetworkingImpl(accessTokenValidatorProvider.get(), dataStoreProvider.get(), gsonProvider.get(), converterFactoryProvider.get(), meApiProvider.get());
    }

    /**
     * Static entry point for wiring code; it just wraps the five providers in a new factory.
     */
    public static Factory<PlaceNotificationSettingsNetworkingImpl> create(Provider<AccessTokenValidator> accessTokenValidatorProvider, Provider<IDataStore> dataStoreProvider, Provider<Gson> gsonProvider, Provider<ConverterFactory> converterFactoryProvider, Provider<MeApi> meApiProvider) {  
        return new PlaceNotificationSettingsNetworkingImpl_Factory(accessTokenValidatorProvider, dataStoreProvider, gsonProvider, converterFactoryProvider, meApiProvider);
    }
}
