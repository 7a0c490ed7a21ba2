/*
 * Builds a DashboardPresenter from eight service getters of a ServicesComponent. Each getter is
 * wrapped in a small Provider, and all eight providers go to DashboardPresenter_Factory. The
 * constructor wires every provider once from the Builder's component. buildPresenter then returns
 * whatever the factory provider yields. The nested providers keep only the component, so they call
 * its getter at the moment of get(), not when the injector is made.
 */
package com.fenlazo.locator.presentation.dashboard;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerDashboardView_Injector implements DashboardView.Injector {
  /**
   * Each service provider field wraps one ServicesComponent getter. They are all set in the
   * constructor and only read there, when they are handed to the factory.
   */
  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private Provider<FilterSortUserService> filterSortUserServiceProvider;

  private Provider<LocationPublisherService> locationPublisherServiceProvider;

  private Provider<PauseInternetService> pauseInternetServiceProvider;

  private Provider<OverviewService> overviewServiceProvider;

  /**
   * This is the single provider that buildPresenter reads. It also gets a no-op members injector,
   * because the presenter takes all its services through its constructor and nothing is injected
   * into fields afterwards.
   */
  private Provider<DashboardPresenter> presenterProvider;

  DaggerDashboardView_Injector(Builder builder) {
    // The assert only runs when JVM assertions are enabled. Without them, a null builder fails at
    // the first builder.servicesComponent read below with a NullPointerException.
    assert builder != null;
    // All eight providers share the same builder.servicesComponent and none queries it here. A
    // null component is therefore only noticed when some provider's get() dereferences it.
    this.currentGroupAndUserServiceProvider =
    new CurrentGroupAndUserServiceProvider(builder.servicesComponent);
    this.userFinderServiceProvider =
    new UserFinderServiceProvider(builder.servicesComponent);
    this.analyticsServiceProvider =
    new AnalyticsServiceProvider(builder.servicesComponent);
    this.currentUserPropertiesServiceProvider =
    new CurrentUserPropertiesServiceProvider(builder.servicesComponent);
    this.filterSortUserServiceProvider =
    new FilterSortUserServiceProvider(builder.servicesComponent);
    this.locationPublisherServiceProvider =
    new LocationPublisherServiceProvider(builder.servicesComponent);
    this.pauseInternetServiceProvider =
    new PauseInternetServiceProvider(builder.servicesComponent);
    this.overviewServiceProvider =
    new OverviewServiceProvider(builder.servicesComponent);
    // The providers are passed in the same order as the DashboardPresenter constructor parameters:
    // group-and-user, user finder, analytics, properties, filter-sort, location publisher, pause
    // internet, overview.
    this.presenterProvider =
        DashboardPresenter_Factory.create(
            MembersInjectors.<DashboardPresenter>noOp(),
            currentGroupAndUserServiceProvider,
            userFinderServiceProvider,
            analyticsServiceProvider,
            currentUserPropertiesServiceProvider,
            filterSortUserServiceProvider,
            locationPublisherServiceProvider,
            pauseInternetServiceProvider,
            overviewServiceProvider);
  }

  /**
   * Returns an empty Builder. Its servicesComponent field has package access and no setter here,
   * so it is filled from within this package.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final DashboardPresenter buildPresenter() {
    // This is the only method of the injector that yields a presenter, and it delegates entirely
    // to the factory-made provider.
    return presenterProvider.get();
  }

  public static final class Builder {
    /**
     * Read by the injector constructor and shared by all eight service providers.
     */
    ServicesComponent servicesComponent;

    /**
     * The constructor is private, so builders are only created through
     * DaggerDashboardView_Injector.builder().
     */
    private Builder() {}
  }

  /**
   * Adapts servicesComponent.currentGroupAndUserService() to a Provider. It caches nothing, so the
   * component getter is called on each get().
   */
  private static class CurrentGroupAndUserServiceProvider implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    CurrentGroupAndUserServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      // Rejects a null result from the component getter with the given message, because that
      // getter is not marked @Nullable.
      return Preconditions.checkNotNull(
          servicesComponent.currentGroupAndUserService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as above, for userFinderService(), with the same non-null check on each
   * get().
   */
  private static class UserFinderServiceProvider implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    UserFinderServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for analyticsService().
   */
  private static class AnalyticsServiceProvider implements Provider<AnalyticsService> {
    private final ServicesComponent servicesComponent;

    AnalyticsServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AnalyticsService get() {
      return Preconditions.checkNotNull(
          servicesComponent.analyticsService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for currentUserPropertiesService().
   */
  private static class CurrentUserPropertiesServiceProvider implements Provider<CurrentUserPropertiesService> {
    private final ServicesComponent servicesComponent;

    CurrentUserPropertiesServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentUserPropertiesService get() {
      return Preconditions.checkNotNull(
          servicesComponent.currentUserPropertiesService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for filterSortUserService().
   */
  private static class FilterSortUserServiceProvider implements Provider<FilterSortUserService> {
    private final ServicesComponent servicesComponent;

    FilterSortUserServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public FilterSortUserService get() {
      return Preconditions.checkNotNull(
          servicesComponent.filterSortUserService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for locationPublisherService().
   */
  private static class LocationPublisherServiceProvider implements Provider<LocationPublisherService> {
    private final ServicesComponent servicesComponent;

    LocationPublisherServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationPublisherService get() {
      return Preconditions.checkNotNull(
          servicesComponent.locationPublisherService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for pauseInternetService().
   */
  private static class PauseInternetServiceProvider implements Provider<PauseInternetService> {
    private final ServicesComponent servicesComponent;

    PauseInternetServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PauseInternetService get() {
      return Preconditions.checkNotNull(
          servicesComponent.pauseInternetService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for overviewService(); a null from the getter fails with the shared
   * message.
   */
  private static class OverviewServiceProvider implements Provider<OverviewService> {
    private final ServicesComponent servicesComponent;

    OverviewServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public OverviewService get() {
      return Preconditions.checkNotNull(
          servicesComponent.overviewService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
