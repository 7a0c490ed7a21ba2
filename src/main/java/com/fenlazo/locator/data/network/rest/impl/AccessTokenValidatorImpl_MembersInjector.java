/*
 * Dagger members injector that sets the validator's two injected fields from providers. It asks
 * each provider again on every injection, so whether instances are shared depends on the
 * providers.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.stores.TokensStore;
import com.fenlazo.ring.gateway.api.TokensApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessTokenValidatorImpl_MembersInjector implements MembersInjector {
    private final Provider<TokensApi> tokensApiProvider;
    private final Provider<TokensStore> tokensStoreProvider;

    @Override
    public final void injectMembers(Object obj) {
        AccessTokenValidatorImpl accessTokenValidatorImpl = (AccessTokenValidatorImpl) obj;
        // A null target fails at once with NullPointerException, before either provider is asked.
        if (accessTokenValidatorImpl == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The store is set before the api; both are plain field writes with no null check on the
        // provided values.
        accessTokenValidatorImpl.tokensStore = this.tokensStoreProvider.get();
        accessTokenValidatorImpl.tokensApi = this.tokensApiProvider.get();
    }

    /**
     * The parameters come store first and api second, the opposite of the field order; the asserts
     * only run with assertions enabled.
     */
    public AccessTokenValidatorImpl_MembersInjector(Provider<TokensStore> provider, Provider<TokensApi> provider2) {
        assert provider != null;
        this.tokensStoreProvider = provider;
        assert provider2 != null;
        this.tokensApiProvider = provider2;
    }

    public static MembersInjector<AccessTokenValidatorImpl> create(Provider<TokensStore> provider, Provider<TokensApi> provider2) {
        return new AccessTokenValidatorImpl_MembersInjector(provider, provider2);
    }
}
