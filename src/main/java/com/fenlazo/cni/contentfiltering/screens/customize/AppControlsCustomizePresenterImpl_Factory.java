/*
 * Builds AppControlsCustomizePresenterImpl for Dagger from twelve providers plus a members
 * injector. The constructor stores each provider. Every get() call asks each provider for a value
 * in the order the presenter constructor declares its parameters, builds a new presenter, and runs
 * member injection on it before returning. The static create method only calls the constructor.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsCustomizePresenterImpl_Factory implements Factory<AppControlsCustomizePresenterImpl> {
  private final MembersInjector<AppControlsCustomizePresenterImpl> membersInjector;

  /**
   * categoryIdProvider and titleProvider share the String type, so only argument position keeps
   * them apart. Swapping them in get() or create() would compile and pass the title where the
   * category id is expected.
   */
  private final Provider<String> categoryIdProvider;

  private final Provider<String> titleProvider;

  private final Provider<UiStateHandler> uiStateHandlerProvider;

  private final Provider<ContentFilteringRouter> routerProvider;

  /**
   * Here the onboarding helper comes before the category manager, unlike in the block presenter
   * factory, so the argument order must follow this presenter's own constructor.
   */
  private final Provider<OnboardingHelper> onboardingHelperProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CurrentUserPropertiesService> userPropertiesServiceProvider;

  private final Provider<PoliciesInteractor> policiesInteractorProvider;

  private final Provider<UserImageService> userImageServiceProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public AppControlsCustomizePresenterImpl_Factory(MembersInjector<AppControlsCustomizePresenterImpl> membersInjector, Provider<String> categoryIdProvider, Provider<String> titleProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ContentFilteringRouter> routerProvider, Provider<OnboardingHelper> onboardingHelperProvider, Provider<CategoryManager> categoryManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<CurrentUserPropertiesService> userPropertiesServiceProvider, Provider<PoliciesInteractor> policiesInteractorProvider, Provider<UserImageService> userImageServiceProvider, Provider<ResourceProvider> resourceProviderProvider) {  
    // These null checks run only with assertions enabled. Without them, a null provider is kept
    // and the failure surfaces later as a NullPointerException when get() calls it.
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
    assert onboardingHelperProvider != null;
    this.onboardingHelperProvider = onboardingHelperProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert userPropertiesServiceProvider != null;
    this.userPropertiesServiceProvider = userPropertiesServiceProvider;
    assert policiesInteractorProvider != null;
    this.policiesInteractorProvider = policiesInteractorProvider;
    assert userImageServiceProvider != null;
    this.userImageServiceProvider = userImageServiceProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public AppControlsCustomizePresenterImpl get() {
    // Java evaluates constructor arguments left to right, so all twelve get() calls run first, in
    // argument order. If any provider throws, no presenter is built and the remaining providers
    // are not asked. Member injection then sets injected fields and methods on the finished
    // object, after the constructor has already used its arguments.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsCustomizePresenterImpl(
            categoryIdProvider.get(),
            titleProvider.get(),
            uiStateHandlerProvider.get(),
            routerProvider.get(),
            onboardingHelperProvider.get(),
            categoryManagerProvider.get(),
            deviceManagerProvider.get(),
            analyticsServiceProvider.get(),
            userPropertiesServiceProvider.get(),
            policiesInteractorProvider.get(),
            userImageServiceProvider.get(),
            resourceProviderProvider.get()));
  }

  /**
   * Mirrors the constructor's parameters one for one. A new presenter dependency needs a field, a
   * constructor parameter, an argument here and a provider call in get(), all in the same
   * position.
   */
  public static Factory<AppControlsCustomizePresenterImpl> create(MembersInjector<AppControlsCustomizePresenterImpl> membersInjector, Provider<String> categoryIdProvider, Provider<String> titleProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ContentFilteringRouter> routerProvider, Provider<OnboardingHelper> onboardingHelperProvider, Provider<CategoryManager> categoryManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<CurrentUserPropertiesService> userPropertiesServiceProvider, Provider<PoliciesInteractor> policiesInteractorProvider, Provider<UserImageService> userImageServiceProvider, Provider<ResourceProvider> resourceProviderProvider) {  
    return new AppControlsCustomizePresenterImpl_Factory(membersInjector, categoryIdProvider, titleProvider, uiStateHandlerProvider, routerProvider, onboardingHelperProvider, categoryManagerProvider, deviceManagerProvider, analyticsServiceProvider, userPropertiesServiceProvider, policiesInteractorProvider, userImageServiceProvider, resourceProviderProvider);
  }
}
