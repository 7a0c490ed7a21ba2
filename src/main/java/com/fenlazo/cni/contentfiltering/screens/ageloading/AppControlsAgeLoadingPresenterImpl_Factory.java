/*
 * Creates presenters for the dependency graph. It holds one Provider per presenter constructor
 * argument plus a MembersInjector. Each get() calls every provider, builds a new
 * AppControlsAgeLoadingPresenterImpl from the results, and passes that instance through the
 * injector before returning it. newFactory is the static way to assemble one from the same
 * arguments. Nothing is cached, so whether two presenters share a dependency depends only on what
 * each provider returns.
 */
package com.fenlazo.cni.contentfiltering.screens.ageloading;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.cni.retrofit.contentfiltering.ContentRestrictionManager;
import com.fenlazo.locator.bizlogic.controls.OnboardingService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsAgeLoadingPresenterImpl_Factory implements Factory<AppControlsAgeLoadingPresenterImpl> {
  /**
   * Applied to each presenter after construction, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<AppControlsAgeLoadingPresenterImpl> membersInjector;

  /**
   * Supplies the asset id string that becomes the presenter's first constructor argument.
   */
  private final Provider<String> assetIdProvider;

  private final Provider<UiStateHandler> uiStateHandlerProvider;

  private final Provider<ContentFilteringRouter> routerProvider;

  private final Provider<OnboardingHelper> onboardingHelperProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<ContentRestrictionManager> restrictionManagerProvider;

  private final Provider<OnboardingService> onboardingServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<EditUserService> editUserServiceProvider;

  /**
   * Parameter order mirrors the presenter constructor, which get() follows when it passes the
   * provided values.
   */
  public AppControlsAgeLoadingPresenterImpl_Factory(
      MembersInjector<AppControlsAgeLoadingPresenterImpl> membersInjector, 
      Provider<String> assetIdProvider, 
      Provider<UiStateHandler> uiStateHandlerProvider, 
      Provider<ContentFilteringRouter> routerProvider, 
      Provider<OnboardingHelper> onboardingHelperProvider, 
      Provider<CategoryManager> categoryManagerProvider, 
      Provider<ContentRestrictionManager> restrictionManagerProvider, 
      Provider<OnboardingService> onboardingServiceProvider, 
      Provider<UserFinderService> userFinderServiceProvider, 
      Provider<EditUserService> editUserServiceProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider would
    // fail with a NullPointerException once get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert assetIdProvider != null;
    this.assetIdProvider = assetIdProvider;
    assert uiStateHandlerProvider != null;
    this.uiStateHandlerProvider = uiStateHandlerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert onboardingHelperProvider != null;
    this.onboardingHelperProvider = onboardingHelperProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert restrictionManagerProvider != null;
    this.restrictionManagerProvider = restrictionManagerProvider;
    assert onboardingServiceProvider != null;
    this.onboardingServiceProvider = onboardingServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert editUserServiceProvider != null;
    this.editUserServiceProvider = editUserServiceProvider;
  }

  /**
   * Each call builds a new presenter and keeps none. Providers are read at call time, in
   * constructor order.
   */
  @Override
  public AppControlsAgeLoadingPresenterImpl get() {    
    return MembersInjectors.injectMembers(
        membersInjector, 
        new AppControlsAgeLoadingPresenterImpl(
            assetIdProvider.get(), 
            uiStateHandlerProvider.get(), 
            routerProvider.get(), 
            onboardingHelperProvider.get(), 
            categoryManagerProvider.get(), 
            restrictionManagerProvider.get(), 
            onboardingServiceProvider.get(), 
            userFinderServiceProvider.get(), 
            editUserServiceProvider.get()));
  }

  /**
   * Only wraps its arguments in a new factory; no provider is called until get().
   */
  public static Factory<AppControlsAgeLoadingPresenterImpl> newFactory(
      MembersInjector<AppControlsAgeLoadingPresenterImpl> membersInjector, 
      Provider<String> assetIdProvider, 
      Provider<UiStateHandler> uiStateHandlerProvider, 
      Provider<ContentFilteringRouter> routerProvider, 
      Provider<OnboardingHelper> onboardingHelperProvider, 
      Provider<CategoryManager> categoryManagerProvider, 
      Provider<ContentRestrictionManager> restrictionManagerProvider, 
      Provider<OnboardingService> onboardingServiceProvider, 
      Provider<UserFinderService> userFinderServiceProvider, 
      Provider<EditUserService> editUserServiceProvider) {  
    return new AppControlsAgeLoadingPresenterImpl_Factory(
        membersInjector, 
        assetIdProvider, 
        uiStateHandlerProvider, 
        routerProvider, 
        onboardingHelperProvider, 
        categoryManagerProvider, 
        restrictionManagerProvider, 
        onboardingServiceProvider, 
        userFinderServiceProvider, 
        editUserServiceProvider);
  }
}
