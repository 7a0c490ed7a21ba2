/*
 * Creates UnprovisionedPresenter objects from three providers and a members injector. create and
 * the public constructor take the same four arguments. get reads each provider once, calls the
 * presenter constructor, and passes the result through the members injector before returning it.
 */
package com.fenlazo.locator.presentation.dashboard.unprovisioned;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnprovisionedPresenter_Factory implements Factory<UnprovisionedPresenter> {
  private final MembersInjector<UnprovisionedPresenter> membersInjector;

  private final Provider<String> userIdProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public UnprovisionedPresenter_Factory(
      MembersInjector<UnprovisionedPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // These asserts reject null arguments only when assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public final UnprovisionedPresenter get() {
    // The providers are read in constructor-argument order, user id first, so a failure in an
    // earlier provider stops the later ones from being called.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UnprovisionedPresenter(
            userIdProvider.get(),
            userFinderServiceProvider.get(),
            analyticsServiceProvider.get()));
  }

  public static Factory<UnprovisionedPresenter> create(
      MembersInjector<UnprovisionedPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UnprovisionedPresenter_Factory(
        membersInjector, userIdProvider, userFinderServiceProvider, analyticsServiceProvider);
  }
}
