/*
 * Dagger factory that builds UserNetworkingImpl from three providers, asking each for an instance
 * on every get call. Its order is validator, data store, then API, unlike the places factory.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.api.UsersApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * UserNetworkingImpl Factory for injection
 */
public final class UserNetworkingImpl_Factory implements Factory<UserNetworkingImpl> {
    private final Provider<AccessTokenValidator> accessTokenValidatorProvider;
    private final Provider<IDataStore> dataStoreProvider;
    private final Provider<UsersApi> usersApiProvider;

    /**
     * As in the places factory, the null-checking asserts only run when assertions are enabled in
     * the JVM.
     */
    public UserNetworkingImpl_Factory(Provider<AccessTokenValidator> accessTokenValidatorProvider,
                                      Provider<IDataStore> dataStoreProvider,
                                      Provider<UsersApi> usersApiProvider) {
        assert accessTokenValidatorProvider != null;
        this.accessTokenValidatorProvider = accessTokenValidatorProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert usersApiProvider != null;
        this.usersApiProvider = usersApiProvider;
    }

    /**
     * Creates a new UserNetworkingImpl on each call, passing the provided values in the
     * constructor's parameter order.
     */
    @Override
    public final UserNetworkingImpl get() {
        return new UserNetworkingImpl(
                accessTokenValidatorProvider.get(),
                dataStoreProvider.get(),
                usersApiProvider.get());
    }

    /**
     * Convenience entry point that wraps the given providers in a new factory.
     */
    public static Factory<UserNetworkingImpl> create(
            Provider<AccessTokenValidator> accessTokenValidatorProvider,
            Provider<IDataStore> dataStoreProvider,
            Provider<UsersApi> usersApiProvider) {
        return new UserNetworkingImpl_Factory(
                accessTokenValidatorProvider,
                dataStoreProvider,
                usersApiProvider);
    }
}
