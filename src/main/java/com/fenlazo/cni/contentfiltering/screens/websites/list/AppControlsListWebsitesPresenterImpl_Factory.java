/*
 * Builds AppControlsListWebsitesPresenterImpl for Dagger from nine providers: two strings, the
 * list's WebsitesViewEnum, the UI and toolbar state handlers, the policies interactor, analytics,
 * current-user properties and the content-filtering router. Each get() pulls one value from every
 * provider, passes them to the constructor in a fixed order, and then applies members injection to
 * the new presenter. Nothing is cached here, so each call requests every dependency again and
 * returns a separate presenter.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.cni.contentfiltering.screens.websites.WebsitesViewEnum;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Presenter impl factory
 *
 */
public final class AppControlsListWebsitesPresenterImpl_Factory implements Factory<AppControlsListWebsitesPresenterImpl> {
    private final MembersInjector<AppControlsListWebsitesPresenterImpl> membersInjector;
    /**
     * The two String providers share a type, so only their position tells them apart. The first
     * feeds the constructor's first argument and the second feeds its second. Passing them to
     * create() in swapped order still compiles but gives the presenter each value in the other's
     * place.
     */
    private final Provider<String> firstStringProvider;
    private final Provider<String> secondStringProvider;
    private final Provider<WebsitesViewEnum> viewEnumProvider;
    private final Provider<UiStateHandler> uiStateHandlerProvider;
    private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;
    private final Provider<PoliciesInteractor> policiesInteractorProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<CurrentUserPropertiesService> userPropertiesServiceProvider;
    private final Provider<ContentFilteringRouter> routerProvider;

    public AppControlsListWebsitesPresenterImpl_Factory(MembersInjector<AppControlsListWebsitesPresenterImpl> membersInjector, Provider<String> firstStringProvider, Provider<String> secondStringProvider,
            Provider<WebsitesViewEnum> viewEnumProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider,
            Provider<PoliciesInteractor> policiesInteractorProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<CurrentUserPropertiesService> userPropertiesServiceProvider,
            Provider<ContentFilteringRouter> routerProvider) {
        // These asserts are skipped unless the JVM runs with assertions enabled. In that case a
        // null provider is stored and fails only when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert firstStringProvider != null;
        this.firstStringProvider = firstStringProvider;
        assert secondStringProvider != null;
        this.secondStringProvider = secondStringProvider;
        assert viewEnumProvider != null;
        this.viewEnumProvider = viewEnumProvider;
        assert uiStateHandlerProvider != null;
        this.uiStateHandlerProvider = uiStateHandlerProvider;
        assert toolbarStateHandlerProvider != null;
        this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
        assert policiesInteractorProvider != null;
        this.policiesInteractorProvider = policiesInteractorProvider;
        assert analyticsServiceProvider != null;
        this.analyticsServiceProvider = analyticsServiceProvider;
        assert userPropertiesServiceProvider != null;
        this.userPropertiesServiceProvider = userPropertiesServiceProvider;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    @Override
    public final AppControlsListWebsitesPresenterImpl get() {
        // Java evaluates the arguments left to right, so the providers are called in field order.
        // If any provider throws, no presenter is built and members injection never runs. Members
        // injection happens only after the constructor returns, so values it sets are unavailable
        // inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new AppControlsListWebsitesPresenterImpl(firstStringProvider.get(), secondStringProvider.get(), viewEnumProvider.get(), uiStateHandlerProvider.get(), toolbarStateHandlerProvider.get(), policiesInteractorProvider.get(), analyticsServiceProvider.get(), userPropertiesServiceProvider.get(), routerProvider.get()));
    }

    /**
     * Takes the same ten arguments in the same order as the constructor and adds nothing. Both
     * must change together whenever the presenter's constructor parameters change.
     */
    public static Factory<AppControlsListWebsitesPresenterImpl> create(MembersInjector<AppControlsListWebsitesPresenterImpl> membersInjector, Provider<String> firstStringProvider,
            Provider<String> secondStringProvider, Provider<WebsitesViewEnum> viewEnumProvider, Provider<UiStateHandler> uiStateHandlerProvider,
            Provider<ToolbarStateHandler> toolbarStateHandlerProvider, Provider<PoliciesInteractor> policiesInteractorProvider, Provider<AnalyticsService> analyticsServiceProvider,
            Provider<CurrentUserPropertiesService> userPropertiesServiceProvider, Provider<ContentFilteringRouter> routerProvider) {
        return new AppControlsListWebsitesPresenterImpl_Factory(membersInjector, firstStringProvider, secondStringProvider, viewEnumProvider, uiStateHandlerProvider, toolbarStateHandlerProvider, policiesInteractorProvider, analyticsServiceProvider, userPropertiesServiceProvider, routerProvider);
    }
}
