/*
 * Builds LandingPresenter instances from the ServicesComponent set on its Builder. initialize
 * wraps the component's authenticationService in a provider and hands it to
 * LandingPresenter_Factory along with a no-op members injector. buildPresenter then asks that
 * factory, which makes a new presenter on each call.
 */
package com.fenlazo.locator.presentation.signup.landing;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injector that builds landing presenters from the global services component.
 */
public final class DaggerLandingView_Injector implements LandingView.Injector {
  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<LandingPresenter> presenterProvider;

  DaggerLandingView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.authenticationServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_authenticationService(
            builder.servicesComponent);

    // The no-op injector leaves the presenter exactly as its constructor made it.
    this.presenterProvider =
        LandingPresenter_Factory.create(
            MembersInjectors.<LandingPresenter>noOp(), authenticationServiceProvider);
  }

  @Override
  public final LandingPresenter buildPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    /**
     * Set directly by the caller; if it is left null, the failure shows only when buildPresenter
     * first reaches authenticationService.
     */
    ServicesComponent servicesComponent;

    private Builder() {}
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_authenticationService
      implements Provider<AuthenticationService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_authenticationService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AuthenticationService get() {
      // A null service from the component throws here with the quoted message instead of reaching
      // the presenter.
      return Preconditions.checkNotNull(
          servicesComponent.authenticationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
