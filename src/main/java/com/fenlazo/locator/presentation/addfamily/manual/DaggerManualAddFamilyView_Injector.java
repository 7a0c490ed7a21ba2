/*
 * Builds the object graph for the manual add-family screen. initialize wires one provider per
 * presenter dependency: the tracking source comes from AddFamilyModule, and four services are
 * pulled from ServicesComponent. It then hands all of them to ManualAddFamilyPresenter_Factory.
 * Each createPresenter call goes through that factory, so every call yields a new presenter built
 * from whatever the providers return at that moment. Builder carries the module and component in,
 * and both must be set before the constructor runs, because initialize reads them at once.
 */
package com.fenlazo.locator.presentation.addfamily.manual;

import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.presentation.addfamily.AddFamilyModule;
import com.fenlazo.locator.presentation.addfamily.AddFamilyModule_GetSourceFactory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerManualAddFamilyView_Injector implements ManualAddFamilyView.Injector {

    /**
     * Holds the factory itself, not wrapped in any caching provider, so each get builds a fresh
     * presenter.
     */
    private Provider<ManualAddFamilyPresenter> presenterProvider;
    private Provider<String> sourceProvider;
    private Provider<UserCreationService> userCreationServiceProvider;
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;
    private Provider<OverviewService> overviewServiceProvider;

    /**
     * Package-private: callers obtain a Builder from builder(), fill its fields, then construct.
     * The assert only fires with JVM assertions enabled; otherwise a null builder fails inside
     * initialize with a NullPointerException.
     */
    DaggerManualAddFamilyView_Injector(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The source string comes from the module, so it reflects the bundle value the view passed
        // in.
        this.sourceProvider = AddFamilyModule_GetSourceFactory.create(builder.addFamilyModule);
        // These service providers keep only the component reference and ask it again on every get,
        // rather than capturing service instances now.
        this.userCreationServiceProvider = new UserCreationServiceProvider(builder.servicesComponent);
        this.analyticsServiceProvider = new AnalyticsServiceProvider(builder.servicesComponent);
        this.currentUserPropertiesServiceProvider = new CurrentUserPropertiesServiceProvider(builder.servicesComponent);
        this.overviewServiceProvider = new OverviewServiceProvider(builder.servicesComponent);
        // The no-op members injector means the presenter receives only constructor injection. The
        // argument order here must match the factory's create signature.
        this.presenterProvider = ManualAddFamilyPresenter_Factory.create(
            MembersInjectors.<ManualAddFamilyPresenter>noOp(),
            sourceProvider,
            userCreationServiceProvider,
            analyticsServiceProvider,
            currentUserPropertiesServiceProvider,
            overviewServiceProvider
            );
    }

    @Override
    public final ManualAddFamilyPresenter createPresenter() {
        return presenterProvider.get();
    }

    /**
     * Fields are package-private and are assigned directly by ManualAddFamilyView.createPresenter;
     * nothing in this class validates them.
     */
    public static final class Builder {
        AddFamilyModule addFamilyModule;
        ServicesComponent servicesComponent;

        private Builder() {
        }
    }

    /**
     * All four nested providers share one shape: hold the component and fetch the matching service
     * on each get.
     */
    private static class AnalyticsServiceProvider implements Provider<AnalyticsService> {
        private final ServicesComponent servicesComponent;

        AnalyticsServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public AnalyticsService get() {
            // Preconditions.checkNotNull throws a NullPointerException with this message if the
            // component returns null, so null never reaches the presenter constructor.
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

    private static class OverviewServiceProvider implements Provider<OverviewService> {
        private final ServicesComponent servicesComponent;

        OverviewServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public OverviewService get() {
            return Preconditions.checkNotNull(servicesComponent.overviewService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserCreationServiceProvider implements Provider<UserCreationService> {
        private final ServicesComponent servicesComponent;

        UserCreationServiceProvider(ServicesComponent servicesComponent) {
            this.servicesComponent = servicesComponent;
        }

        @Override
        public UserCreationService get() {
            return Preconditions.checkNotNull(servicesComponent.userCreationService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
