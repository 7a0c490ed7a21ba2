/*
 * Builds DashboardPresenter objects for Dagger. The constructor stores one MembersInjector and
 * eight service providers. Each get() call takes one service from every provider, passes them to
 * the DashboardPresenter constructor, and runs member injection on the new object before returning
 * it. The static create method is how a component wires this factory. Nothing is cached here, so
 * whether presenters share services depends only on what each provider returns.
 */
package com.fenlazo.locator.presentation.dashboard;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  /**
   * Fills the presenter's injected members only after construction in get(), so those members are
   * unset while the DashboardPresenter constructor runs.
   */
  private final MembersInjector<DashboardPresenter> membersInjector;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private final Provider<FilterSortUserService> filterSortUserServiceProvider;

  private final Provider<LocationPublisherService> locationPublisherServiceProvider;

  private final Provider<PauseInternetService> pauseInternetServiceProvider;

  private final Provider<OverviewService> overviewServiceProvider;

  public DashboardPresenter_Factory(
      MembersInjector<DashboardPresenter> membersInjector,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
      Provider<FilterSortUserService> filterSortUserServiceProvider,
      Provider<LocationPublisherService> locationPublisherServiceProvider,
      Provider<PauseInternetService> pauseInternetServiceProvider,
      Provider<OverviewService> overviewServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert currentUserPropertiesServiceProvider != null;
    this.currentUserPropertiesServiceProvider = currentUserPropertiesServiceProvider;
    assert filterSortUserServiceProvider != null;
    this.filterSortUserServiceProvider = filterSortUserServiceProvider;
    assert locationPublisherServiceProvider != null;
    this.locationPublisherServiceProvider = locationPublisherServiceProvider;
    assert pauseInternetServiceProvider != null;
    this.pauseInternetServiceProvider = pauseInternetServiceProvider;
    assert overviewServiceProvider != null;
    this.overviewServiceProvider = overviewServiceProvider;
  }

  @Override
  public final DashboardPresenter get() {
    // Each call builds a new presenter and calls every provider once, in the order of the
    // DashboardPresenter constructor's parameters. The presenter then goes through
    // membersInjector, and that same instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DashboardPresenter(
            currentGroupAndUserServiceProvider.get(),
            userFinderServiceProvider.get(),
            analyticsServiceProvider.get(),
            currentUserPropertiesServiceProvider.get(),
            filterSortUserServiceProvider.get(),
            locationPublisherServiceProvider.get(),
            pauseInternetServiceProvider.get(),
            overviewServiceProvider.get()));
  }

  /**
   * Static entry point used when wiring the graph. It adds no checks beyond the constructor's
   * asserts, so arguments must follow the constructor's order exactly.
   */
  public static Factory<DashboardPresenter> create(
      MembersInjector<DashboardPresenter> membersInjector,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider,
      Provider<FilterSortUserService> filterSortUserServiceProvider,
      Provider<LocationPublisherService> locationPublisherServiceProvider,
      Provider<PauseInternetService> pauseInternetServiceProvider,
      Provider<OverviewService> overviewServiceProvider) {
    return new DashboardPresenter_Factory(
        membersInjector,
        currentGroupAndUserServiceProvider,
        userFinderServiceProvider,
        analyticsServiceProvider,
        currentUserPropertiesServiceProvider,
        filterSortUserServiceProvider,
        locationPublisherServiceProvider,
        pauseInternetServiceProvider,
        overviewServiceProvider);
  }
}
