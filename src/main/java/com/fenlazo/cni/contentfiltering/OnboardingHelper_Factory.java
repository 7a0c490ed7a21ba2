/*
 * Dagger factory for OnboardingHelper that, unlike the other factories here, takes no
 * MembersInjector. Each get() reads the persistence manager, analytics service and user properties
 * service from their providers and constructs a new OnboardingHelper with them. Nothing is cached
 * in the factory, so each call returns a separate helper with its own empty caches.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.persistence.PersistenceManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingHelper_Factory implements Factory<OnboardingHelper> {

    private final Provider<PersistenceManager> persistenceManagerProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<CurrentUserPropertiesService> userPropertiesServiceProvider;

    public OnboardingHelper_Factory(Provider<PersistenceManager> persistenceManagerProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<CurrentUserPropertiesService> userPropertiesServiceProvider) {
        // These asserts are checked only with assertions enabled; otherwise a null provider is
        // stored and fails at get().
        assert persistenceManagerProvider != null;
        this.persistenceManagerProvider = persistenceManagerProvider;
        assert analyticsServiceProvider != null;
        this.analyticsServiceProvider = analyticsServiceProvider;
        assert userPropertiesServiceProvider != null;
        this.userPropertiesServiceProvider = userPropertiesServiceProvider;
    }

    @Override
    public final OnboardingHelper get() {
        return new OnboardingHelper(persistenceManagerProvider.get(), analyticsServiceProvider.get(), userPropertiesServiceProvider.get());
    }

    /**
     * Static form of the constructor, with the same argument order.
     */
    public static Factory<OnboardingHelper> create(
            Provider<PersistenceManager> persistenceManagerProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<CurrentUserPropertiesService> userPropertiesServiceProvider) {
        return new OnboardingHelper_Factory(
                persistenceManagerProvider, analyticsServiceProvider, userPropertiesServiceProvider);
    }


}
