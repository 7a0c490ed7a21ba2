/*
 * Dagger factory that builds a new AppControlsEnterAgePresenterImpl on every get(). It pulls the
 * asset id, display name, router, analytics service and onboarding helper from their providers in
 * constructor order. It then passes the instance through the members injector before returning it.
 * The static create method only wraps the six dependencies in a new factory.
 */
package com.fenlazo.cni.contentfiltering.screens.enterage;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppControlsEnterAgePresenterImpl_Factory implements Factory<AppControlsEnterAgePresenterImpl> {
  /**
   * Applies any field or method injection to the presenter after the constructor has run.
   */
  private final MembersInjector<AppControlsEnterAgePresenterImpl> membersInjector;

  private final Provider<String> assetIdProvider;

  private final Provider<String> displayNameProvider;

  private final Provider<ContentFilteringRouter> routerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<OnboardingHelper> onboardingHelperProvider;

  public AppControlsEnterAgePresenterImpl_Factory(
      MembersInjector<AppControlsEnterAgePresenterImpl> membersInjector,
      Provider<String> assetIdProvider,
      Provider<String> displayNameProvider,
      Provider<ContentFilteringRouter> routerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<OnboardingHelper> onboardingHelperProvider) {
    // These asserts reject nulls only when JVM assertions are enabled; otherwise a null provider
    // is stored and fails with a NullPointerException when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert assetIdProvider != null;
    this.assetIdProvider = assetIdProvider;
    assert displayNameProvider != null;
    this.displayNameProvider = displayNameProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert onboardingHelperProvider != null;
    this.onboardingHelperProvider = onboardingHelperProvider;
  }

  @Override
  public final AppControlsEnterAgePresenterImpl get() {
    // Each provider's get() is called once per factory get(), in this order: assetId, displayName,
    // router, analytics, onboarding helper.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsEnterAgePresenterImpl(
            assetIdProvider.get(),
            displayNameProvider.get(),
            routerProvider.get(),
            analyticsServiceProvider.get(),
            onboardingHelperProvider.get()));
  }

  public static Factory<AppControlsEnterAgePresenterImpl> create(
      MembersInjector<AppControlsEnterAgePresenterImpl> membersInjector,
      Provider<String> assetIdProvider,
      Provider<String> displayNameProvider,
      Provider<ContentFilteringRouter> routerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<OnboardingHelper> onboardingHelperProvider) {
    // Returns a fresh factory on each call; nothing is cached here.
    return new AppControlsEnterAgePresenterImpl_Factory(
        membersInjector,
        assetIdProvider,
        displayNameProvider,
        routerProvider,
        analyticsServiceProvider,
        onboardingHelperProvider);
  }
}
