/*
 * Dagger factory holding a Provider for each ContentRestrictionManager dependency; every get call
 * builds a new manager from current provider values, so each instance starts with an empty policy
 * cache.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.ring.gateway.api.PoliciesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRestrictionManager_Factory implements Factory<ContentRestrictionManager> {
    private final Provider<AccessTokenValidator> accessTokenValidatorProvider;
    private final Provider<PoliciesInteractor> policiesInteractorProvider;
    private final Provider<PoliciesApi> policiesApiProvider;

    public ContentRestrictionManager_Factory(Provider<AccessTokenValidator> accessTokenValidatorProvider, Provider<PoliciesInteractor> policiesInteractorProvider, Provider<PoliciesApi> policiesApiProvider) {
        // The asserts run only with JVM assertions enabled; without them a null provider fails
        // later inside get.
        assert accessTokenValidatorProvider != null;
        this.accessTokenValidatorProvider = accessTokenValidatorProvider;
        assert policiesInteractorProvider != null;
        this.policiesInteractorProvider = policiesInteractorProvider;
        assert policiesApiProvider != null;
        this.policiesApiProvider = policiesApiProvider;
    }

    @Override
    public final ContentRestrictionManager get() {
        // Arguments follow the constructor's order: access token validator, policies interactor,
        // then policies API.
        return new ContentRestrictionManager(this.accessTokenValidatorProvider.get(), this.policiesInteractorProvider.get(), this.policiesApiProvider.get());
    }

    /**
     * Same as the constructor; provider, provider2 and provider3 map to those three dependencies
     * in order.
     */
    public static Factory<ContentRestrictionManager> create(Provider<AccessTokenValidator> provider, Provider<PoliciesInteractor> provider2, Provider<PoliciesApi> provider3) {
        return new ContentRestrictionManager_Factory(provider, provider2, provider3);
    }
}
