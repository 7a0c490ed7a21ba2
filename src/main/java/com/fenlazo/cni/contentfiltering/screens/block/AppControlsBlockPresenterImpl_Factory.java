/*
 * Builds AppControlsBlockPresenterImpl instances for Dagger. The constructor stores one provider
 * per presenter constructor argument, plus a members injector. Each get() call pulls a value from
 * every provider, passes them to the presenter constructor, and runs member injection on the new
 * object before returning it. The static create method only calls the constructor.
 */
package com.fenlazo.cni.contentfiltering.screens.block;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsBlockPresenterImpl_Factory implements Factory<AppControlsBlockPresenterImpl> {
  private final MembersInjector<AppControlsBlockPresenterImpl> membersInjector;

  /**
   * This and titleProvider both supply String, so only their position in the constructor call in
   * get() tells them apart. Swapping them would still compile, but the presenter would receive the
   * title as its category id.
   */
  private final Provider<String> categoryIdProvider;

  private final Provider<String> titleProvider;

  private final Provider<UiStateHandler> uiStateHandlerProvider;

  private final Provider<ContentFilteringRouter> routerProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<OnboardingHelper> onboardingHelperProvider;

  public AppControlsBlockPresenterImpl_Factory(MembersInjector<AppControlsBlockPresenterImpl> membersInjector, Provider<String> categoryIdProvider, Provider<String> titleProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ContentFilteringRouter> routerProvider, Provider<CategoryManager> categoryManagerProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<OnboardingHelper> onboardingHelperProvider) {  
    // These asserts run only when the JVM has assertions enabled. Without them, a null provider is
    // stored and the failure shows up later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert categoryIdProvider != null;
    this.categoryIdProvider = categoryIdProvider;
    assert titleProvider != null;
    this.titleProvider = titleProvider;
    assert uiStateHandlerProvider != null;
    this.uiStateHandlerProvider = uiStateHandlerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert onboardingHelperProvider != null;
    this.onboardingHelperProvider = onboardingHelperProvider;
  }

  @Override
  public AppControlsBlockPresenterImpl get() {
    // Each call builds a fresh presenter, because the constructor runs every time; any sharing
    // comes only from what the individual providers return. Member injection runs after
    // construction, so injected fields are not yet set while the constructor executes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsBlockPresenterImpl(
            categoryIdProvider.get(),
            titleProvider.get(),
            uiStateHandlerProvider.get(),
            routerProvider.get(),
            categoryManagerProvider.get(),
            analyticsServiceProvider.get(),
            onboardingHelperProvider.get()));
  }

  public static Factory<AppControlsBlockPresenterImpl> create(MembersInjector<AppControlsBlockPresenterImpl> membersInjector, Provider<String> categoryIdProvider, Provider<String> titleProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ContentFilteringRouter> routerProvider, Provider<CategoryManager> categoryManagerProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<OnboardingHelper> onboardingHelperProvider) {  
    return new AppControlsBlockPresenterImpl_Factory(membersInjector, categoryIdProvider, titleProvider, uiStateHandlerProvider, routerProvider, categoryManagerProvider, analyticsServiceProvider, onboardingHelperProvider);
  }
}
