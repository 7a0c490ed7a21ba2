/*
 * Component that builds AddFamilyPermissionPresenter for AddFamilyPermissionView. initialize
 * chains providers: a context from ContextModule feeds the PermissionStateProvider factory, and an
 * AnalyticsService is read from ServicesComponent. Both feed the presenter factory, together with
 * a no-op members injector. That factory does not cache, so each providePresenter call builds a
 * new presenter.
 */
package com.fenlazo.locator.presentation.addfamily;

import android.content.Context;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddFamilyPermissionView_Injector implements AddFamilyPermissionView.Injector {
    private Provider<Context> context;

    private Provider<PermissionStateProvider> permissionStateProvider;

    private Provider<AnalyticsService> analyticsService;

    private Provider<AddFamilyPermissionPresenter> presenterProvider;

    DaggerAddFamilyPermissionView_Injector(Builder builder) {
        // This constructor does not check the builder's fields; the view fills in both before
        // building.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.context = ContextModule_ContextFactory.create(builder.contextModule);
        this.permissionStateProvider =
                PermissionStateProvider_Factory.create(context);
        this.analyticsService =
                new com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(
                        builder.servicesComponent);
        this.presenterProvider =
                AddFamilyPermissionPresenter_Factory.create(
                        MembersInjectors.<AddFamilyPermissionPresenter>noOp(), permissionStateProvider, analyticsService);
    }

    @Override
    public final AddFamilyPermissionPresenter providePresenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        /**
         * The private constructor means only builder() creates one, and callers then assign these
         * package-private fields directly.
         */
        ContextModule contextModule;

        ServicesComponent servicesComponent;

        private Builder() {
        }
    }

    /**
     * Adapts ServicesComponent.analyticsService() into a Provider and asks the component again on
     * every get().
     */
    private static class com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService
            implements Provider<AnalyticsService> {
        private final ServicesComponent servicesComponent;

        com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(
                ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public AnalyticsService get() {
            // If the component returns a null service, this throws NullPointerException with the
            // given message instead of passing null to the presenter.
            return Preconditions.checkNotNull(
                    servicesComponent.analyticsService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
