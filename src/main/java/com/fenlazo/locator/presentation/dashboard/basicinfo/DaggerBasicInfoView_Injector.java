/*
 * Provides BasicInfoView with its presenter. initialize wraps the user id module and five services
 * from the ServicesComponent in providers, then passes them to BasicInfoPresenter_Factory.
 * getPresenter delegates to that factory provider. The Builder's package-private fields are set
 * directly by BasicInfoView.createPresenter, so both must be assigned before the constructor runs
 * initialize.
 */
package com.fenlazo.locator.presentation.dashboard.basicinfo;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.battery.BatteryService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBasicInfoView_Injector implements BasicInfoView.Injector {
    /**
     * Each provider is assigned once in initialize and then only read.
     */
    private Provider<String> userIdProvider;
    private Provider<UserFinderService> userFinderServiceProvider;
    private Provider<BatteryService> batteryServiceProvider;
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;
    private Provider<PauseInternetService> pauseInternetServiceProvider;
    private Provider<BasicInfoPresenter> presenterProvider;

    DaggerBasicInfoView_Injector(Builder builder) {
        // The assert is checked only when Java assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Supplies the user id string held by the view's module.
        this.userIdProvider =
                UserIdModule_GetUserIdFactory.create(builder.userIdModule);

        // No service is fetched here; each wrapper asks the component afresh on every get.
        this.userFinderServiceProvider =
                new UserFinderServiceProvider(builder.servicesComponent);

        this.batteryServiceProvider =
                new BatteryServiceProvider(builder.servicesComponent);

        this.analyticsServiceProvider =
                new AnalyticsServiceProvider(builder.servicesComponent);

        this.currentUserPropertiesServiceProvider =
                new CurrentUserPropertiesServiceProvider(builder.servicesComponent);

        this.pauseInternetServiceProvider =
                new PauseInternetServiceProvider(builder.servicesComponent);

        // The providers must follow the factory's parameter order. The no-op members injector
        // means no fields of the presenter are injected after construction.
        this.presenterProvider =
                BasicInfoPresenter_Factory.create(
                        MembersInjectors.<BasicInfoPresenter>noOp(),
                        userIdProvider,
                        userFinderServiceProvider,
                        batteryServiceProvider,
                        analyticsServiceProvider,
                        currentUserPropertiesServiceProvider,
                        pauseInternetServiceProvider);
    }

    @Override
    public final BasicInfoPresenter getPresenter() {
        // Delegates to the factory provider built in initialize.
        return presenterProvider.get();
    }

    /**
     * The private constructor means instances come only from builder(). Same-package callers then
     * assign the two fields directly.
     */
    public static final class Builder {
        UserIdModule userIdModule;
        ServicesComponent servicesComponent;

        private Builder() {}
    }

    /**
     * All five service providers share this pattern: hold the component and forward get to one of
     * its accessors.
     */
    private static class UserFinderServiceProvider implements Provider<UserFinderService> {
        private final ServicesComponent servicesComponent;

        UserFinderServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public UserFinderService get() {
            // A null service from the component fails here with this message instead of reaching
            // the presenter.
            return Preconditions.checkNotNull(servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BatteryServiceProvider implements Provider<BatteryService> {
        private final ServicesComponent servicesComponent;

        BatteryServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public BatteryService get() {
            return Preconditions.checkNotNull(servicesComponent.batteryService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AnalyticsServiceProvider implements Provider<AnalyticsService> {
        private final ServicesComponent servicesComponent;

        AnalyticsServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public AnalyticsService get() {
            return Preconditions.checkNotNull(servicesComponent.analyticsService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CurrentUserPropertiesServiceProvider implements Provider<CurrentUserPropertiesService> {
        private final ServicesComponent servicesComponent;

        CurrentUserPropertiesServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public CurrentUserPropertiesService get() {
            return Preconditions.checkNotNull(servicesComponent.currentUserPropertiesService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PauseInternetServiceProvider implements Provider<PauseInternetService> {
        private final ServicesComponent servicesComponent;

        PauseInternetServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public PauseInternetService get() {
            return Preconditions.checkNotNull(servicesComponent.pauseInternetService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
