/*
 * Dagger factory that builds a new DashboardController on every get from the presenter and toolbar
 * providers, then runs the members injector on it before returning it.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardController_Factory implements Factory<DashboardController> {
    private final MembersInjector<DashboardController> dashboardControllerMembersInjector;
    private final Provider<DashboardContract.Presenter> presenterProvider;
    private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

    public DashboardController_Factory(MembersInjector<DashboardController> dashboardControllerMembersInjector,
            Provider<DashboardContract.Presenter> presenterProvider,
            Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails
        // later, inside get.
        assert dashboardControllerMembersInjector != null;
        this.dashboardControllerMembersInjector = dashboardControllerMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert toolbarStateHandlerProvider != null;
        this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
    }

    @Override
    public DashboardController get() {
        // Both providers are asked on every call, so whether two controllers share a presenter
        // depends on how that provider is scoped.
        return MembersInjectors.injectMembers(dashboardControllerMembersInjector,
                new DashboardController(presenterProvider.get(), toolbarStateHandlerProvider.get()));
    }

    /**
     * Equivalent to the constructor; it only returns the new factory typed as Factory.
     */
    public static Factory<DashboardController> create(MembersInjector<DashboardController> dashboardControllerMembersInjector,
            Provider<DashboardContract.Presenter> presenterProvider,
            Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        return new DashboardController_Factory(dashboardControllerMembersInjector, presenterProvider, toolbarStateHandlerProvider);
    }
}
