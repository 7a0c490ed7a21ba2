/*
 * Creates AppControlsSetupPresenterImpl for dependency injection. Each get() reads the source
 * string, router and analytics service from their providers and builds the presenter through its
 * injected constructor. It then applies the members injector. No instance is kept, so each call
 * returns a new presenter.
 */
package com.fenlazo.cni.contentfiltering.screens.setup;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsSetupPresenterImpl_Factory implements Factory<AppControlsSetupPresenterImpl> {
  private final MembersInjector<AppControlsSetupPresenterImpl> membersInjector;

  /**
   * The Provider type carries no qualifier, so which String the presenter receives depends
   * entirely on the provider passed in.
   */
  private final Provider<String> sourceProvider;

  private final Provider<ContentFilteringRouter> routerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AppControlsSetupPresenterImpl_Factory(
      MembersInjector<AppControlsSetupPresenterImpl> membersInjector, 
      Provider<String> sourceProvider, 
      Provider<ContentFilteringRouter> routerProvider, 
      Provider<AnalyticsService> analyticsServiceProvider) {
    // These checks catch null providers only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public final AppControlsSetupPresenterImpl get() {
    // Provider values are passed in the constructor's parameter order: source, router, analytics
    // service.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsSetupPresenterImpl(
            sourceProvider.get(), routerProvider.get(), analyticsServiceProvider.get()));
  }

  /**
   * Static counterpart of the constructor that exposes the result only as a Factory.
   */
  public static Factory<AppControlsSetupPresenterImpl> create(
      MembersInjector<AppControlsSetupPresenterImpl> membersInjector, 
      Provider<String> sourceProvider, 
      Provider<ContentFilteringRouter> routerProvider, 
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AppControlsSetupPresenterImpl_Factory(membersInjector, sourceProvider, routerProvider, analyticsServiceProvider);
  }
}
