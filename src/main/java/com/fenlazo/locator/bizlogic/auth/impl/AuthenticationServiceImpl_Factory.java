/*
 * Builds AuthenticationServiceImpl for dependency injection from four providers stored at
 * construction. Each get call asks every provider for its value in constructor-argument order and
 * passes the values straight to a new AuthenticationServiceImpl. Whether those values are shared
 * or fresh depends on the providers themselves.
 */
package com.fenlazo.locator.bizlogic.auth.impl;

import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.data.manager.AuthenticationDataManager;
import com.fenlazo.locator.util.facebook.FacebookAuthHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationServiceImpl_Factory implements Factory<AuthenticationServiceImpl> {
  private final Provider<AuthenticationDataManager> authenticationDataManagerProvider;

  private final Provider<LocationStreamController> locationStreamControllerProvider;

  private final Provider<DeepLinkParamsService> deepLinkParamsServiceProvider;

  private final Provider<FacebookAuthHelper> facebookAuthHelperProvider;

  public AuthenticationServiceImpl_Factory(Provider<AuthenticationDataManager> authenticationDataManagerProvider, Provider<LocationStreamController> locationStreamControllerProvider, Provider<DeepLinkParamsService> deepLinkParamsServiceProvider, Provider<FacebookAuthHelper> facebookAuthHelperProvider) {  
    // These checks run only with Java assertions enabled; without them a null provider is stored
    // and fails only when get dereferences it.
    assert authenticationDataManagerProvider != null;
    this.authenticationDataManagerProvider = authenticationDataManagerProvider;
    assert locationStreamControllerProvider != null;
    this.locationStreamControllerProvider = locationStreamControllerProvider;
    assert deepLinkParamsServiceProvider != null;
    this.deepLinkParamsServiceProvider = deepLinkParamsServiceProvider;
    assert facebookAuthHelperProvider != null;
    this.facebookAuthHelperProvider = facebookAuthHelperProvider;
  }

  @Override
  public final AuthenticationServiceImpl get() {  
    // Providers are resolved here rather than in the constructor, so dependencies are fetched only
    // when a service is actually requested, once per new instance.
    return new AuthenticationServiceImpl(authenticationDataManagerProvider.get(), locationStreamControllerProvider.get(), deepLinkParamsServiceProvider.get(), facebookAuthHelperProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike AnalyticsServiceImpl_Factory, which can share one
   * instance because it has no providers.
   */
  public static Factory<AuthenticationServiceImpl> create(Provider<AuthenticationDataManager> authenticationDataManagerProvider, Provider<LocationStreamController> locationStreamControllerProvider, Provider<DeepLinkParamsService> deepLinkParamsServiceProvider, Provider<FacebookAuthHelper> facebookAuthHelperProvider) {  
    return new AuthenticationServiceImpl_Factory(authenticationDataManagerProvider, locationStreamControllerProvider, deepLinkParamsServiceProvider, facebookAuthHelperProvider);
  }
}
