/*
 * Builds AppControlsPairPresenterImpl instances for Dagger on demand. The constructor stores a
 * members injector and eleven providers. Each get() pulls one value from every provider and passes
 * them to the presenter constructor in a fixed order. It then runs member injection on the new
 * object and returns it. The static create method is the entry point that wires these pieces
 * together and hands back the result typed as the Factory interface.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsPairPresenterImpl_Factory implements Factory<AppControlsPairPresenterImpl> {
  /**
   * Applied only after the constructor call, so any field or method injection on the presenter
   * sees an object whose constructor arguments are already set.
   */
  private final MembersInjector<AppControlsPairPresenterImpl> membersInjector;

  /**
   * This provider and accountIdProvider are both Provider<String>, so only their position tells
   * them apart; swapping them in the constructor call still compiles but passes the account id as
   * the child name.
   */
  private final Provider<String> childNameProvider;

  private final Provider<String> accountIdProvider;

  /**
   * Boxed Boolean from the provider; how a null value is handled depends on the presenter
   * constructor's parameter type.
   */
  private final Provider<Boolean> flagProvider;

  private final Provider<UiStateHandler> uiStateHandlerProvider;

  private final Provider<PoliciesInteractor> policiesInteractorProvider;

  private final Provider<OnboardingHelper> onboardingHelperProvider;

  private final Provider<ContentFilteringRouter> contentFilteringRouterProvider;

  private final Provider<EnrollmentManager> enrollmentManagerProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public AppControlsPairPresenterImpl_Factory(
      MembersInjector<AppControlsPairPresenterImpl> membersInjector,
      Provider<String> childNameProvider,
      Provider<String> accountIdProvider,
      Provider<Boolean> flagProvider,
      Provider<UiStateHandler> uiStateHandlerProvider,
      Provider<PoliciesInteractor> policiesInteractorProvider,
      Provider<OnboardingHelper> onboardingHelperProvider,
      Provider<ContentFilteringRouter> contentFilteringRouterProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert childNameProvider != null;
    this.childNameProvider = childNameProvider;
    assert accountIdProvider != null;
    this.accountIdProvider = accountIdProvider;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
    assert uiStateHandlerProvider != null;
    this.uiStateHandlerProvider = uiStateHandlerProvider;
    assert policiesInteractorProvider != null;
    this.policiesInteractorProvider = policiesInteractorProvider;
    assert onboardingHelperProvider != null;
    this.onboardingHelperProvider = onboardingHelperProvider;
    assert contentFilteringRouterProvider != null;
    this.contentFilteringRouterProvider = contentFilteringRouterProvider;
    assert enrollmentManagerProvider != null;
    this.enrollmentManagerProvider = enrollmentManagerProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public final AppControlsPairPresenterImpl get() {
    // A new presenter is built on every call; whether its dependencies are shared or fresh depends
    // on how each provider is scoped. The arguments must stay in the exact order of the presenter
    // constructor's parameters, because several share types.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsPairPresenterImpl(
        childNameProvider.get(),
        accountIdProvider.get(),
        flagProvider.get(),
        uiStateHandlerProvider.get(),
        policiesInteractorProvider.get(),
        onboardingHelperProvider.get(),
        contentFilteringRouterProvider.get(),
        enrollmentManagerProvider.get(),
        userFinderServiceProvider.get(),
        analyticsServiceProvider.get(),
        deviceManagerProvider.get()));
  }

  /**
   * Parameter order matches the constructor; callers pass the same eleven providers plus the
   * members injector.
   */
  public static Factory<AppControlsPairPresenterImpl> create(
      MembersInjector<AppControlsPairPresenterImpl> membersInjector,
      Provider<String> childNameProvider,
      Provider<String> accountIdProvider,
      Provider<Boolean> flagProvider,
      Provider<UiStateHandler> uiStateHandlerProvider,
      Provider<PoliciesInteractor> policiesInteractorProvider,
      Provider<OnboardingHelper> onboardingHelperProvider,
      Provider<ContentFilteringRouter> contentFilteringRouterProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    // Returns the concrete factory typed as Factory, so callers only ever use get().
    return new AppControlsPairPresenterImpl_Factory(membersInjector, childNameProvider, accountIdProvider, flagProvider, uiStateHandlerProvider, policiesInteractorProvider, onboardingHelperProvider, contentFilteringRouterProvider, enrollmentManagerProvider, userFinderServiceProvider, analyticsServiceProvider, deviceManagerProvider);
  }
}
