/*
 * Builds a new DashboardBannerPresenter on every get call, taking one instance from each of the
 * three service providers at that moment and then running the members injector on the result.
 * create is a static shortcut to the constructor, which stores the injector and providers after
 * asserting none is null; those asserts run only when Java assertions are enabled.
 */
package com.fenlazo.locator.presentation.dashboard.dashboardbanner;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardBannerPresenter_Factory implements Factory<DashboardBannerPresenter> {
  /**
   * With MembersInjectors.noOp, as DaggerDashboardBannerView_Injector passes, injectMembers leaves
   * the presenter as constructed.
   */
  private final MembersInjector<DashboardBannerPresenter> membersInjector;

  private final Provider<PauseInternetService> pauseInternetServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  public DashboardBannerPresenter_Factory(
      MembersInjector<DashboardBannerPresenter> membersInjector,
      Provider<PauseInternetService> pauseInternetServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pauseInternetServiceProvider != null;
    this.pauseInternetServiceProvider = pauseInternetServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
  }

  @Override
  public final DashboardBannerPresenter get() {
    // Providers are read in the constructor's parameter order: pause service, analytics, user
    // finder.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DashboardBannerPresenter(
            pauseInternetServiceProvider.get(),
            analyticsServiceProvider.get(),
            userFinderServiceProvider.get()));
  }

  public static Factory<DashboardBannerPresenter> create(
      MembersInjector<DashboardBannerPresenter> membersInjector,
      Provider<PauseInternetService> pauseInternetServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider) {
    return new DashboardBannerPresenter_Factory(
        membersInjector,
        pauseInternetServiceProvider,
        analyticsServiceProvider,
        userFinderServiceProvider);
  }
}
