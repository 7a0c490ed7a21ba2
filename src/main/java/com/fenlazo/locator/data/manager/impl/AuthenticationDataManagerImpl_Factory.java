/*
 * Dagger factory for AuthenticationDataManagerImpl. It keeps four providers and asks each for a
 * value on every get. Each get builds a new manager, so nothing is cached here. create is a static
 * shortcut for the constructor.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.network.rest.AuthenticationNetworking;
import com.fenlazo.locator.data.stores.CurrentGroupStore;
import com.fenlazo.locator.data.stores.CurrentUserStore;
import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationDataManagerImpl_Factory implements Factory<AuthenticationDataManagerImpl> {
  private final Provider<AuthenticationNetworking> networkingProvider;
  private final Provider<CurrentGroupStore> currentGroupStoreProvider;
  private final Provider<CurrentUserStore> currentUserStoreProvider;
  private final Provider<IDataStore> dataStoreProvider;
  
  public AuthenticationDataManagerImpl_Factory(
      Provider<AuthenticationNetworking> networkingProvider, 
      Provider<CurrentGroupStore> currentGroupStoreProvider, 
      Provider<CurrentUserStore> currentUserStoreProvider, 
      Provider<IDataStore> dataStoreProvider) {  
    // Each null check is an assert, so it takes effect only when assertions are enabled. With
    // assertions off, a null provider surfaces as a NullPointerException on the first get.
    assert networkingProvider != null;
    this.networkingProvider = networkingProvider;
    assert currentGroupStoreProvider != null;
    this.currentGroupStoreProvider = currentGroupStoreProvider;
    assert currentUserStoreProvider != null;
    this.currentUserStoreProvider = currentUserStoreProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }
  
  @Override
  public final AuthenticationDataManagerImpl get() {  
    // Arguments follow the constructor's order: networking, current group store, current user
    // store, then data store. The four types differ, so a mix-up fails to compile, but a change to
    // that constructor must be mirrored here and in the field list.
    return new AuthenticationDataManagerImpl(networkingProvider.get(), currentGroupStoreProvider.get(), currentUserStoreProvider.get(), dataStoreProvider.get());
  }

  /**
   * Takes the same four providers in the same order as the constructor and does nothing else.
   */
  public static Factory<AuthenticationDataManagerImpl> create(Provider<AuthenticationNetworking> networkingProvider, Provider<CurrentGroupStore> currentGroupStoreProvider, Provider<CurrentUserStore> currentUserStoreProvider, Provider<IDataStore> dataStoreProvider) {  
    return new AuthenticationDataManagerImpl_Factory(networkingProvider, currentGroupStoreProvider, currentUserStoreProvider, dataStoreProvider);
  }
}
