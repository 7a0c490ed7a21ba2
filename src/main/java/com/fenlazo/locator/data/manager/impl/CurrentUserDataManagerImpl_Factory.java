/*
 * Dagger factory that builds CurrentUserDataManagerImpl from providers of the current-user store
 * and the overview manager.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.stores.CurrentUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUserDataManagerImpl_Factory implements Factory<CurrentUserDataManagerImpl> {
  private final Provider<CurrentUserStore> currentUserStoreProvider;

  private final Provider<OverviewDataManager> overviewDataManagerProvider;

  public CurrentUserDataManagerImpl_Factory(Provider<CurrentUserStore> currentUserStoreProvider, Provider<OverviewDataManager> overviewDataManagerProvider) {  
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is kept
    // and surfaces as an exception only when get() dereferences it.
    assert currentUserStoreProvider != null;
    this.currentUserStoreProvider = currentUserStoreProvider;
    assert overviewDataManagerProvider != null;
    this.overviewDataManagerProvider = overviewDataManagerProvider;
  }

  @Override
  public final CurrentUserDataManagerImpl get() {  
    // Each call queries both providers, store first, and returns a fresh manager. Each new manager
    // starts with its own zero timestamp, so it refreshes on its first call.
    return new CurrentUserDataManagerImpl(currentUserStoreProvider.get(), overviewDataManagerProvider.get());
  }

  public static Factory<CurrentUserDataManagerImpl> create(Provider<CurrentUserStore> currentUserStoreProvider, Provider<OverviewDataManager> overviewDataManagerProvider) {  
    return new CurrentUserDataManagerImpl_Factory(currentUserStoreProvider, overviewDataManagerProvider);
  }
}
