/*
 * Dagger factory for UserDataManagerImpl that builds a new manager from the networking provider on
 * each get() call.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.network.rest.UserNetworking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataManagerImpl_Factory implements Factory<UserDataManagerImpl> {
  private final Provider<UserNetworking> userNetworkingProvider;

  public UserDataManagerImpl_Factory(Provider<UserNetworking> userNetworkingProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails in get().
    assert userNetworkingProvider != null;
    this.userNetworkingProvider = userNetworkingProvider;
  }

  @Override
  public final UserDataManagerImpl get() {
    return new UserDataManagerImpl(userNetworkingProvider.get());
  }

  public static Factory<UserDataManagerImpl> create(
      Provider<UserNetworking> userNetworkingProvider) {
    // Wraps the given provider in a new factory.
    return new UserDataManagerImpl_Factory(userNetworkingProvider);
  }
}
