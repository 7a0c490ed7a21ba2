/*
 * Builds LoginStateServiceImpl for Dagger. Each get() call reads the token store and admin service
 * providers and passes their values to the @Inject constructor.
 */
package com.fenlazo.locator.bizlogic.loginstate.impl;

import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.data.stores.TokensStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginStateServiceImpl_Factory implements Factory<LoginStateServiceImpl> {
  private final Provider<TokensStore> tokensStoreProvider;

  private final Provider<AdminService> adminServiceProvider;

  public LoginStateServiceImpl_Factory(
      Provider<TokensStore> tokensStoreProvider, 
      Provider<AdminService> adminServiceProvider) {
    // These null checks run only with JVM assertions enabled.
    assert tokensStoreProvider != null;
    this.tokensStoreProvider = tokensStoreProvider;
    assert adminServiceProvider != null;
    this.adminServiceProvider = adminServiceProvider;
  }

  @Override
  public LoginStateServiceImpl get() {
    // The order must match the constructor: token store first, then admin service.
    return new LoginStateServiceImpl(tokensStoreProvider.get(), adminServiceProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<LoginStateServiceImpl> create(Provider<TokensStore> tokensStoreProvider, Provider<AdminService> adminServiceProvider) {    return new LoginStateServiceImpl_Factory(tokensStoreProvider, adminServiceProvider);
  }
}
