/*
 * Builds ManualAddFamilyPresenter instances on demand from six injected pieces: a members injector
 * and five providers, one per constructor argument. get pulls a fresh value from every provider,
 * constructs the presenter, then runs the members injector over it before returning it. create is
 * the static entry the injector uses. It takes the same arguments in the same order as the
 * constructor, and that order must match the presenter constructor too.
 */
package com.fenlazo.locator.presentation.addfamily.manual;

import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManualAddFamilyPresenter_Factory implements Factory<ManualAddFamilyPresenter> {

    /**
     * Applied in get after construction; the injector passes MembersInjectors.noOp, so nothing is
     * added beyond constructor injection.
     */
    private final MembersInjector<ManualAddFamilyPresenter> membersInjector;
    private final Provider<String> sourceProvider;
    private final Provider<UserCreationService> userCreationServiceProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;
    private final Provider<OverviewService> overviewServiceProvider;

    public ManualAddFamilyPresenter_Factory(MembersInjector<ManualAddFamilyPresenter> membersInjector,
                                            Provider<String> sourceProvider,
                                            Provider<UserCreationService> userCreationServiceProvider,
                                            Provider<AnalyticsService> analyticsServiceProvider,
                                            Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
                                            Provider<OverviewService> overviewServiceProvider) {
        // These asserts run only with JVM assertions enabled; otherwise a null provider is stored
        // and fails later in get with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert userCreationServiceProvider != null;
        this.userCreationServiceProvider = userCreationServiceProvider;
        assert analyticsServiceProvider != null;
        this.analyticsServiceProvider = analyticsServiceProvider;
        assert currentUserPropertiesServiceProvider != null;
        this.currentUserPropertiesServiceProvider = currentUserPropertiesServiceProvider;
        assert overviewServiceProvider != null;
        this.overviewServiceProvider = overviewServiceProvider;
    }

    /**
     * Providers are queried in constructor-argument order on every call, so two calls give two
     * presenters. The service providers from the injector ask ServicesComponent again each time.
     */
    @Override
    public final ManualAddFamilyPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ManualAddFamilyPresenter(
                        sourceProvider.get(),
                        userCreationServiceProvider.get(),
                        analyticsServiceProvider.get(),
                        currentUserPropertiesServiceProvider.get(),
                        overviewServiceProvider.get()));
    }

    /**
     * Static counterpart of the constructor with no extra logic;
     * DaggerManualAddFamilyView_Injector calls it with a no-op members injector.
     */
    public static Factory<ManualAddFamilyPresenter> create(MembersInjector<ManualAddFamilyPresenter> membersInjector,
                                                           Provider<String> sourceProvider,
                                                           Provider<UserCreationService> userCreationServiceProvider,
                                                           Provider<AnalyticsService> analyticsServiceProvider,
                                                           Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
                                                           Provider<OverviewService> overviewServiceProvider) {
        return new ManualAddFamilyPresenter_Factory(membersInjector,
                sourceProvider,
                userCreationServiceProvider,
                analyticsServiceProvider,
                currentUserPropertiesServiceProvider,
                overviewServiceProvider);
    }
}
