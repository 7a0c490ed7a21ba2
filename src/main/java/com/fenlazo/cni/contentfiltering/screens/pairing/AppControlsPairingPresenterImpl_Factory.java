/*
 * Creates AppControlsPairingPresenterImpl instances for dependency injection. Every Provider is
 * read on each get() call, so each call builds a new presenter from the providers' current values.
 * After construction, membersInjector is applied to that presenter through
 * MembersInjectors.injectMembers. The static create method is a shortcut to the constructor and
 * takes the same arguments.
 */
package com.fenlazo.cni.contentfiltering.screens.pairing;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppControlsPairingPresenterImpl_Factory implements Factory<AppControlsPairingPresenterImpl> {
  /**
   * Runs after the constructor, so anything it injects into the presenter is not yet set while the
   * constructor runs.
   */
  private final MembersInjector<AppControlsPairingPresenterImpl> membersInjector;

  /**
   * The two String providers are told apart only by their position. Swapping them still compiles,
   * and the presenter would then get assetId and displayName reversed.
   */
  private final Provider<String> assetIdProvider;

  private final Provider<String> displayNameProvider;

  private final Provider<UiStateHandler> uiStateHandlerProvider;

  private final Provider<ContentFilteringRouter> routerProvider;

  private final Provider<EnrollmentManager> enrollmentManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public AppControlsPairingPresenterImpl_Factory(
      MembersInjector<AppControlsPairingPresenterImpl> membersInjector,
      Provider<String> assetIdProvider,
      Provider<String> displayNameProvider,
      Provider<UiStateHandler> uiStateHandlerProvider,
      Provider<ContentFilteringRouter> routerProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DeviceManager> deviceManagerProvider) {  
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the later get() call throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert assetIdProvider != null;
    this.assetIdProvider = assetIdProvider;
    assert displayNameProvider != null;
    this.displayNameProvider = displayNameProvider;
    assert uiStateHandlerProvider != null;
    this.uiStateHandlerProvider = uiStateHandlerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert enrollmentManagerProvider != null;
    this.enrollmentManagerProvider = enrollmentManagerProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public AppControlsPairingPresenterImpl get() {  
    // Arguments follow the presenter constructor's order: assetId, displayName, uiStateHandler,
    // router, enrollmentManager, analyticsService, deviceManager.
    return MembersInjectors.injectMembers(membersInjector, new AppControlsPairingPresenterImpl(
        assetIdProvider.get(), displayNameProvider.get(), uiStateHandlerProvider.get(), routerProvider.get(), enrollmentManagerProvider.get(), analyticsServiceProvider.get(), deviceManagerProvider.get()));
  }

  public static Factory<AppControlsPairingPresenterImpl> create(
      MembersInjector<AppControlsPairingPresenterImpl> membersInjector,
      Provider<String> assetIdProvider,
      Provider<String> displayNameProvider,
      Provider<UiStateHandler> uiStateHandlerProvider,
      Provider<ContentFilteringRouter> routerProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DeviceManager> deviceManagerProvider) {  
    // The returned factory caches nothing and builds a new presenter on each get().
    return new AppControlsPairingPresenterImpl_Factory(membersInjector, assetIdProvider, displayNameProvider, uiStateHandlerProvider, routerProvider, enrollmentManagerProvider, analyticsServiceProvider, deviceManagerProvider);
  }
}
