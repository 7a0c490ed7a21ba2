/*
 * Dagger factory that keeps one Provider per CategoryManager dependency and builds a new
 * CategoryManager from freshly fetched provider values on every get call.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.locator.bizlogic.controls.OnboardingService;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.ring.gateway.api.CategoriesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryManager_Factory implements Factory<CategoryManager> {
    private final Provider<AccessTokenValidator> accessTokenValidatorProvider;
    private final Provider<OnboardingService> onboardingServiceProvider;
    private final Provider<CategoriesApi> categoriesApiProvider;

    public CategoryManager_Factory(Provider<AccessTokenValidator> accessTokenValidatorProvider, Provider<OnboardingService> onboardingServiceProvider, Provider<CategoriesApi> categoriesApiProvider) {
        // These asserts reject null providers only when the JVM runs with assertions enabled;
        // otherwise a null provider fails later inside get.
        assert accessTokenValidatorProvider != null;
        this.accessTokenValidatorProvider = accessTokenValidatorProvider;
        assert onboardingServiceProvider != null;
        this.onboardingServiceProvider = onboardingServiceProvider;
        assert categoriesApiProvider != null;
        this.categoriesApiProvider = categoriesApiProvider;
    }

    @Override
    public final CategoryManager get() {
        // Arguments go in the constructor's order: access token validator, onboarding service,
        // then categories API.
        return new CategoryManager(this.accessTokenValidatorProvider.get(), this.onboardingServiceProvider.get(), this.categoriesApiProvider.get());
    }

    /**
     * Static entry equal to calling the constructor; provider, provider2 and provider3 map to the
     * three dependencies in that same order.
     */
    public static Factory<CategoryManager> create(Provider<AccessTokenValidator> provider, Provider<OnboardingService> provider2, Provider<CategoriesApi> provider3) {
        return new CategoryManager_Factory(provider, provider2, provider3);
    }
}
