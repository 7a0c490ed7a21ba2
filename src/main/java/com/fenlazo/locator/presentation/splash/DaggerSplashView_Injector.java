/*
 * Builds SplashPresenter instances for the splash screen by turning a ServicesComponent into
 * providers for the five services the presenter needs. The caller fills the Builder's
 * servicesComponent field and passes the builder to the constructor, which runs initialize once.
 * initialize wraps the component in the providers and hands them to SplashPresenter_Factory. Each
 * getPresenter call goes through that factory, which asks every provider, so the component is
 * queried again for each presenter and nothing is cached here.
 */
package com.fenlazo.locator.presentation.splash;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashView_Injector implements SplashView.Injector {
  private Provider<LoginStateService> loginStateProvider;

  private Provider<AdminService> adminProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserProvider;

  private Provider<AuthenticationService> authenticationProvider;

  private Provider<DeepLinkParamsService> deepLinkParamsProvider;

  private Provider<SplashPresenter> presenterProvider;

  /**
   * The builder's servicesComponent has to be set already. The assert only runs with assertions
   * enabled, and initialize stores the component in the providers without calling it, so a missing
   * component would only show when a presenter is requested.
   */
  DaggerSplashView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The five providers are created first because the factory built below captures these fields.
    // Each provider only keeps the component and asks it for its service later, inside get.
    this.loginStateProvider = new LoginStateServiceProvider(builder.servicesComponent);
    this.adminProvider = new AdminServiceProvider(builder.servicesComponent);
    this.currentGroupAndUserProvider =
        new CurrentGroupAndUserServiceProvider(builder.servicesComponent);
    this.authenticationProvider = new AuthenticationServiceProvider(builder.servicesComponent);
    this.deepLinkParamsProvider = new DeepLinkParamsServiceProvider(builder.servicesComponent);
    // The no-op members injector means the presenter gets nothing injected after construction, so
    // all its dependencies come through the constructor. The providers are passed in the same
    // order as SplashPresenter's constructor parameters.
    this.presenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(),
            loginStateProvider,
            adminProvider,
            currentGroupAndUserProvider,
            authenticationProvider,
            deepLinkParamsProvider);
  }

  @Override
  public final SplashPresenter getPresenter() {
    // Builds a new SplashPresenter on every call, asking the component again for each of the five
    // services.
    return presenterProvider.get();
  }

  public static final class Builder {
    /**
     * Package-visible so code in this package can set it directly. It must be non-null by the time
     * the builder reaches the constructor.
     */
    ServicesComponent servicesComponent;

    private Builder() {}
  }

  /**
   * All five provider classes follow this pattern: each reads its service from the component at
   * get time rather than at construction, and Dagger's checkNotNull turns a null result into a
   * NullPointerException with the message shown.
   */
  private static class LoginStateServiceProvider implements Provider<LoginStateService> {
    private final ServicesComponent servicesComponent;

    LoginStateServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LoginStateService get() {
      return Preconditions.checkNotNull(
          servicesComponent.loginStateService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AdminServiceProvider implements Provider<AdminService> {
    private final ServicesComponent servicesComponent;

    AdminServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AdminService get() {
      return Preconditions.checkNotNull(
          servicesComponent.adminService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrentGroupAndUserServiceProvider
      implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    CurrentGroupAndUserServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      return Preconditions.checkNotNull(
          servicesComponent.currentGroupAndUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationServiceProvider implements Provider<AuthenticationService> {
    private final ServicesComponent servicesComponent;

    AuthenticationServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AuthenticationService get() {
      return Preconditions.checkNotNull(
          servicesComponent.authenticationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeepLinkParamsServiceProvider implements Provider<DeepLinkParamsService> {
    private final ServicesComponent servicesComponent;

    DeepLinkParamsServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public DeepLinkParamsService get() {
      return Preconditions.checkNotNull(
          servicesComponent.deepLinkParamsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
