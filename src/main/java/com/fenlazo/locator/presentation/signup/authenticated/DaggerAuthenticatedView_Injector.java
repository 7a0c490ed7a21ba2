/*
 * Dagger injector that builds AuthenticatedPresenter objects from the application-wide
 * ServicesComponent. The builder holds that component, and initialize wraps the component's
 * analyticsService method in a provider and feeds it to the presenter factory. Each buildPresenter
 * call yields a new presenter, and each call asks the component for its analyticsService again.
 */
package com.fenlazo.locator.presentation.signup.authenticated;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthenticatedView_Injector implements AuthenticatedView.Injector {
  private Provider<AuthenticatedPresenter> presenterProvider;
  private Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * The builder must already hold a ServicesComponent; AuthenticatedView checks this before
   * constructing.
   */
  DaggerAuthenticatedView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.analyticsServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(
            builder.servicesComponent);

    this.presenterProvider =
        AuthenticatedPresenter_Factory.create(
            MembersInjectors.<AuthenticatedPresenter>noOp(), analyticsServiceProvider);
  }

  @Override
  public final AuthenticatedPresenter buildPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    /**
     * Package-private so callers set it directly; there is no setter method.
     */
    ServicesComponent servicesComponent;

    private Builder() {}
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
      // A null from the component throws NullPointerException here rather than producing a
      // presenter without analytics.
      return Preconditions
          .checkNotNull(
              servicesComponent.analyticsService(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
