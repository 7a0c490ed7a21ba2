/*
 * Builds UnprovisionedPresenter instances for UnprovisionedView by wiring three providers into an
 * UnprovisionedPresenter_Factory. The caller fills the package-private Builder fields and then
 * passes the builder to the constructor, which runs initialize once. After that, getPresenter
 * delegates to the factory. The user id comes from the builder's UserIdModule. The user finder and
 * analytics services are fetched from the ServicesComponent each time a provider is asked, and a
 * null return from the component throws a NullPointerException.
 */
package com.fenlazo.locator.presentation.dashboard.unprovisioned;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerUnprovisionedView_Injector implements UnprovisionedView.Injector {
  private Provider<String> userIdProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<UnprovisionedPresenter> presenterProvider;

  /**
   * Both builder fields must be set before this runs. The assert only runs when assertions are
   * enabled; otherwise a null builder fails inside initialize on the first field read.
   */
  DaggerUnprovisionedView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    this.userFinderServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(builder.servicesComponent);
    this.analyticsServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(builder.servicesComponent);
    // The members injector does nothing, so the factory's result is the constructed presenter as
    // is.
    this.presenterProvider =
        UnprovisionedPresenter_Factory.create(
            MembersInjectors.<UnprovisionedPresenter>noOp(),
            userIdProvider,
            userFinderServiceProvider,
            analyticsServiceProvider);
  }

  /**
   * No scoping sits in between, so every call constructs a fresh presenter and reads all three
   * providers again.
   */
  @Override
  public final UnprovisionedPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    UserIdModule userIdModule;

    ServicesComponent servicesComponent;

    private Builder() {}
  }

  /**
   * Adapts the component's userFinderService method to a Provider; the same shape is repeated
   * below for analyticsService.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService
      implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService
      implements Provider<AnalyticsService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AnalyticsService get() {
      return Preconditions.checkNotNull(
          servicesComponent.analyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
