/*
 * Creates SplashPresenter instances from five service providers. create and the constructor only
 * store the providers and the members injector. Each get call pulls one instance from every
 * provider, builds the presenter with them and runs the members injector over it. Nothing is
 * cached, so every get yields a new presenter.
 */
package com.fenlazo.locator.presentation.splash;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<LoginStateService> loginStateProvider;

  private final Provider<AdminService> adminProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserProvider;

  private final Provider<AuthenticationService> authenticationProvider;

  private final Provider<DeepLinkParamsService> deepLinkParamsProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<LoginStateService> loginStateProvider,
      Provider<AdminService> adminProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserProvider,
      Provider<AuthenticationService> authenticationProvider,
      Provider<DeepLinkParamsService> deepLinkParamsProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and only shows up when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert adminProvider != null;
    this.adminProvider = adminProvider;
    assert currentGroupAndUserProvider != null;
    this.currentGroupAndUserProvider = currentGroupAndUserProvider;
    assert authenticationProvider != null;
    this.authenticationProvider = authenticationProvider;
    assert deepLinkParamsProvider != null;
    this.deepLinkParamsProvider = deepLinkParamsProvider;
  }

  @Override
  public final SplashPresenter get() {
    // The providers are asked left to right, in the order of SplashPresenter's constructor
    // parameters. injectMembers runs the injector on the new instance and returns it; with the
    // no-op injector that DaggerSplashView_Injector passes, the presenter comes back exactly as
    // constructed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SplashPresenter(
            loginStateProvider.get(),
            adminProvider.get(),
            currentGroupAndUserProvider.get(),
            authenticationProvider.get(),
            deepLinkParamsProvider.get()));
  }

  /**
   * Only forwards to the constructor; DaggerSplashView_Injector uses this entry point.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<LoginStateService> loginStateProvider,
      Provider<AdminService> adminProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserProvider,
      Provider<AuthenticationService> authenticationProvider,
      Provider<DeepLinkParamsService> deepLinkParamsProvider) {
    return new SplashPresenter_Factory(
        membersInjector,
        loginStateProvider,
        adminProvider,
        currentGroupAndUserProvider,
        authenticationProvider,
        deepLinkParamsProvider);
  }
}
