/*
 * Assembles a DashboardBannerPresenter from services exposed by ServicesComponent. The Builder
 * carries that component, and the constructor passes it to initialize. initialize wraps three of
 * the component's accessor methods in small Provider classes and hands them, with a no-op members
 * injector, to DashboardBannerPresenter_Factory. Each getPresenter call asks the factory for a new
 * presenter, and each provider calls back into the component at that moment, so services are
 * looked up per call rather than stored here.
 */
package com.fenlazo.locator.presentation.dashboard.dashboardbanner;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDashboardBannerView_Injector implements DashboardBannerView.Injector {
  private Provider<PauseInternetService> pauseInternetService;

  private Provider<AnalyticsService> analyticsService;

  private Provider<UserFinderService> userFinderService;

  private Provider<DashboardBannerPresenter> presenter;

  DaggerDashboardBannerView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The Builder's constructor is private, so this is the way to get one; its servicesComponent
   * must be set before the injector is constructed, or every provider throws a
   * NullPointerException when first asked.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.pauseInternetService =
        new com_fenlazo_locator_bizlogic_ServicesComponent_pauseInternetService(
            builder.servicesComponent);
    this.analyticsService =
        new com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(
            builder.servicesComponent);
    this.userFinderService =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(
            builder.servicesComponent);
    // Providers are passed in the order of the DashboardBannerPresenter constructor parameters:
    // pause service, analytics, then user finder; the noOp injector adds nothing after
    // construction.
    this.presenter =
        DashboardBannerPresenter_Factory.create(
            MembersInjectors.<DashboardBannerPresenter>noOp(),
            pauseInternetService,
            analyticsService,
            userFinderService);
  }

  @Override
  public final DashboardBannerPresenter getPresenter() {
    return presenter.get();
  }

  public static final class Builder {
    ServicesComponent servicesComponent;

    private Builder() {}
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_pauseInternetService
      implements Provider<PauseInternetService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_pauseInternetService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    /**
     * A null from the component becomes a NullPointerException with a fixed message instead of
     * reaching the presenter; the other two providers behave the same way.
     */
    @Override
    public PauseInternetService get() {
      return Preconditions.checkNotNull(
          servicesComponent.pauseInternetService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService
      implements Provider<AnalyticsService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AnalyticsService get() {
      return Preconditions.checkNotNull(
          servicesComponent.analyticsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService
      implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
