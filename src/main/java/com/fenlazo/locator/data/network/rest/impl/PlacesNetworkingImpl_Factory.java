/*
 * Dagger factory that builds PlacesNetworkingImpl from four providers, asking each for an instance
 * on every get call. The static create method wraps the same providers in a new factory.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.api.PlacesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesNetworkingImpl_Factory implements Factory<PlacesNetworkingImpl> {
    /**
     * The provider order here matches the PlacesNetworkingImpl constructor's parameter order,
     * which get relies on.
     */
    private final Provider<AccessTokenValidator> accessTokenValidatorProvider;

    private final Provider<PlacesApi> placesApiProvider;
    private final Provider<ConverterFactory> converterFactoryProvider;
    private final Provider<IDataStore> dataStoreProvider;

    public PlacesNetworkingImpl_Factory(Provider<AccessTokenValidator> accessTokenValidatorProvider,
                                        Provider<PlacesApi> placesApiProvider,
                                        Provider<ConverterFactory> converterFactoryProvider,
                                        Provider<IDataStore> dataStoreProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, in get.
        assert accessTokenValidatorProvider != null;
        this.accessTokenValidatorProvider = accessTokenValidatorProvider;
        assert placesApiProvider != null;
        this.placesApiProvider = placesApiProvider;
        assert converterFactoryProvider != null;
        this.converterFactoryProvider = converterFactoryProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    /**
     * Every call asks each provider again and constructs a new PlacesNetworkingImpl. Whether the
     * dependencies are shared depends on how each provider is scoped.
     */
    @Override
    public final PlacesNetworkingImpl get() {
        return new PlacesNetworkingImpl(
                accessTokenValidatorProvider.get(),
                placesApiProvider.get(),
                converterFactoryProvider.get(),
                dataStoreProvider.get());
    }

    /**
     * Returns a new factory each time; it holds no cached instance.
     */
    public static Factory<PlacesNetworkingImpl> create(
            Provider<AccessTokenValidator> accessTokenValidatorProvider,
            Provider<PlacesApi> placesApiProvider,
            Provider<ConverterFactory> converterFactoryProvider,
            Provider<IDataStore> dataStoreProvider) {
        return new PlacesNetworkingImpl_Factory(
                accessTokenValidatorProvider,
                placesApiProvider,
                converterFactoryProvider,
                dataStoreProvider);
    }
}
