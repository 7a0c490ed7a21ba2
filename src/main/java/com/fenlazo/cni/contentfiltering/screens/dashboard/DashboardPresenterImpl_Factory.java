/*
 * Builds DashboardPresenterImpl for dependency injection. It keeps one Provider per constructor
 * argument plus a MembersInjector. Each get() pulls a value from every provider, constructs the
 * presenter and runs members injection on it before returning it. Nothing is cached, so each get()
 * gives a new presenter and calls every provider again. The static create method wraps the
 * constructor and exposes the instance only as a Factory.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.data.manager.ControlsDataManager;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardPresenterImpl_Factory implements Factory<DashboardPresenterImpl>  {
    /**
     * Applied to each newly built presenter through MembersInjectors.injectMembers before get()
     * returns it.
     */
    private final MembersInjector<DashboardPresenterImpl> membersInjector;

    private final Provider<String> assetIdProvider;
    private final Provider<DashboardContract.Interactor> interactorProvider;
    private final Provider<UiStateHandler> uiStateHandlerProvider;
    private final Provider<ContentFilteringRouter> routerProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<CurrentGroupAndUserService> groupAndUserServiceProvider;
    private final Provider<CurrentUserPropertiesService> userPropertiesServiceProvider;
    private final Provider<EnrollmentStateManager> enrollmentStateManagerProvider;
    private final Provider<ControlsDataManager> controlsDataManagerProvider;

    /**
     * The providers are taken in the same order as the presenter's constructor parameters, after
     * the members injector.
     */
    public DashboardPresenterImpl_Factory(MembersInjector<DashboardPresenterImpl> membersInjector, Provider<String> assetIdProvider, Provider<DashboardContract.Interactor> interactorProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ContentFilteringRouter> routerProvider, Provider<AnalyticsService> analyticsServiceProvider,
                        Provider<CurrentGroupAndUserService> groupAndUserServiceProvider, Provider<CurrentUserPropertiesService> userPropertiesServiceProvider,
                        Provider<EnrollmentStateManager> enrollmentStateManagerProvider, Provider<ControlsDataManager> controlsDataManagerProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored and get() throws a NullPointerException when it dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert assetIdProvider != null;
        this.assetIdProvider = assetIdProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert uiStateHandlerProvider != null;
        this.uiStateHandlerProvider = uiStateHandlerProvider;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert analyticsServiceProvider != null;
        this.analyticsServiceProvider = analyticsServiceProvider;
        assert groupAndUserServiceProvider != null;
        this.groupAndUserServiceProvider = groupAndUserServiceProvider;
        assert userPropertiesServiceProvider != null;
        this.userPropertiesServiceProvider = userPropertiesServiceProvider;
        assert enrollmentStateManagerProvider != null;
        this.enrollmentStateManagerProvider = enrollmentStateManagerProvider;
        assert controlsDataManagerProvider != null;
        this.controlsDataManagerProvider = controlsDataManagerProvider;
    }

    /**
     * The providers are called in the presenter constructor's parameter order: assetId,
     * interactor, uiStateHandler, router, analytics, group service, user properties, enrollment
     * manager, controls manager. Any reordering of the constructor's parameters must be mirrored
     * here.
     */
    @Override
    public final DashboardPresenterImpl get() {
        return MembersInjectors.injectMembers(membersInjector, new DashboardPresenterImpl(assetIdProvider.get(), interactorProvider.get(),
                                                               uiStateHandlerProvider.get(), routerProvider.get(),
                                                               analyticsServiceProvider.get(),
                                                               groupAndUserServiceProvider.get(),
                                                               userPropertiesServiceProvider.get(),
                                                               enrollmentStateManagerProvider.get(),
                                                               controlsDataManagerProvider.get()));
    }

    /**
     * Static entry point with the same arguments as the constructor, returned as the Factory
     * interface.
     */
    public static Factory<DashboardPresenterImpl> create(MembersInjector<DashboardPresenterImpl> membersInjector, Provider<String> assetIdProvider,
                                                   Provider<DashboardContract.Interactor> interactorProvider, Provider<UiStateHandler> uiStateHandlerProvider,
                                                   Provider<ContentFilteringRouter> routerProvider,
                                                   Provider<AnalyticsService> analyticsServiceProvider,
                                                   Provider<CurrentGroupAndUserService> groupAndUserServiceProvider,
                                                   Provider<CurrentUserPropertiesService> userPropertiesServiceProvider,
                                                   Provider<EnrollmentStateManager> enrollmentStateManagerProvider, Provider<ControlsDataManager> controlsDataManagerProvider) {
        // Passes every argument through unchanged and in the same order, so the null asserts in
        // the constructor apply here too.
        return new DashboardPresenterImpl_Factory(membersInjector, assetIdProvider, interactorProvider, uiStateHandlerProvider,
                                                  routerProvider, analyticsServiceProvider, groupAndUserServiceProvider,
                                                  userPropertiesServiceProvider, enrollmentStateManagerProvider, controlsDataManagerProvider);
    }

}
