/*
 * Builds AddFamilyPermissionPresenter instances. Each get() pulls a PermissionStateProvider and an
 * AnalyticsService from its providers, calls the constructor, then runs the members injector on
 * the result. create() only wraps its three arguments, so one factory can serve many get() calls,
 * each returning a new presenter.
 */
package com.fenlazo.locator.presentation.addfamily;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddFamilyPermissionPresenter_Factory implements Factory<AddFamilyPermissionPresenter> {
    private final MembersInjector<AddFamilyPermissionPresenter> membersInjector;
    private final Provider<PermissionStateProvider> permissionStateProvider;
    private final Provider<AnalyticsService> analyticsService;

    public AddFamilyPermissionPresenter_Factory(MembersInjector<AddFamilyPermissionPresenter> membersInjector,
    Provider<PermissionStateProvider> permissionStateProvider,
    Provider<AnalyticsService> analyticsService) {
        // These asserts run only when assertions are enabled; without them, a null argument shows
        // up as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert permissionStateProvider != null;
        this.permissionStateProvider = permissionStateProvider;
        assert analyticsService != null;
        this.analyticsService = analyticsService;
    }

    @Override
    public final AddFamilyPermissionPresenter get() {
        // Constructor injection happens first, then member injection on the new object. With the
        // no-op injector the view's component passes in, this second step leaves the presenter
        // unchanged.
        return MembersInjectors.injectMembers(
                membersInjector, new AddFamilyPermissionPresenter(permissionStateProvider.get(), analyticsService.get())
        );
    }

    public static Factory<AddFamilyPermissionPresenter> create(MembersInjector<AddFamilyPermissionPresenter> membersInjector,
    Provider<PermissionStateProvider> permissionStateProvider,
    Provider<AnalyticsService> analyticsService) {
        return new AddFamilyPermissionPresenter_Factory(membersInjector, permissionStateProvider, analyticsService);
    }
}
