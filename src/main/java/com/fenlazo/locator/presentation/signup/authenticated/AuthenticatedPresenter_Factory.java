/*
 * Builds AuthenticatedPresenter instances for Dagger. Each get call fetches an AnalyticsService
 * from its provider, constructs a new presenter, and runs the members injector on it before
 * returning it.
 */
package com.fenlazo.locator.presentation.signup.authenticated;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthenticatedPresenter_Factory implements Factory<AuthenticatedPresenter> {
  private final MembersInjector<AuthenticatedPresenter> membersInjector;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AuthenticatedPresenter_Factory(
      MembersInjector<AuthenticatedPresenter> membersInjector,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Asserts only check when assertions are enabled, but both arguments are required for get to
    // work.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public final AuthenticatedPresenter get() {
    // Nothing is cached, so every call builds a new presenter with a freshly provided
    // AnalyticsService.
    return MembersInjectors.injectMembers(
        membersInjector, new AuthenticatedPresenter(analyticsServiceProvider.get()));
  }

  /**
   * Static shorthand for the constructor, used by DaggerAuthenticatedView_Injector.initialize.
   */
  public static Factory<AuthenticatedPresenter> create(
      MembersInjector<AuthenticatedPresenter> membersInjector,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AuthenticatedPresenter_Factory(membersInjector, analyticsServiceProvider);
  }
}
