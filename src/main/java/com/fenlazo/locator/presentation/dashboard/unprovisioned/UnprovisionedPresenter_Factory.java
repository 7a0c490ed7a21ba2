package com.fenlazo.locator.presentation.dashboard.unprovisioned;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.a.c;
import dagger.a.f;
import dagger.a_2;

import javax.inject.Provider;

/**
 * Creates UnprovisionedPresenter from per-dependency providers and runs members injection on the
 * result.
 */
public final class UnprovisionedPresenter_Factory implements c<UnprovisionedPresenter> {
  private final a_2<UnprovisionedPresenter> membersInjector;

  private final Provider<String> userIdProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public UnprovisionedPresenter_Factory(
      a_2<UnprovisionedPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails on
    // first get().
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
    // Each provider is queried once per get(), so every presenter gets fresh values from the
    // providers.
    return f.a(
        membersInjector,
        new UnprovisionedPresenter(
            userIdProvider.get(),
            userFinderServiceProvider.get(),
            analyticsServiceProvider.get()));
  }

  /**
   * Static entry point used by the injector.
   */
  public static c<UnprovisionedPresenter> create(
      a_2<UnprovisionedPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UnprovisionedPresenter_Factory(
        membersInjector, userIdProvider, userFinderServiceProvider, analyticsServiceProvider);
  }
}
