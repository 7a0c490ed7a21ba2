/*
 * Dagger factory that builds CurrentGroupDataManagerImpl from providers of the current-group store
 * and the overview manager.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.stores.CurrentGroupStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentGroupDataManagerImpl_Factory implements Factory<CurrentGroupDataManagerImpl> {
  private final Provider<CurrentGroupStore> currentGroupStoreProvider;

  private final Provider<OverviewDataManager> overviewDataManagerProvider;

  public CurrentGroupDataManagerImpl_Factory(Provider<CurrentGroupStore> currentGroupStoreProvider, Provider<OverviewDataManager> overviewDataManagerProvider) {  
    // Both asserts run only with JVM assertions enabled. Without them a null provider is stored
    // silently and fails later, when get() calls it.
    assert currentGroupStoreProvider != null;
    this.currentGroupStoreProvider = currentGroupStoreProvider;
    assert overviewDataManagerProvider != null;
    this.overviewDataManagerProvider = overviewDataManagerProvider;
  }

  @Override
  public final CurrentGroupDataManagerImpl get() {  
    // Both providers are queried on every call, store first, then overview manager. A new manager
    // is returned each time, and the factory keeps no instance of its own.
    return new CurrentGroupDataManagerImpl(currentGroupStoreProvider.get(), overviewDataManagerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory. It does no checks beyond the
   * constructor's asserts.
   */
  public static Factory<CurrentGroupDataManagerImpl> create(Provider<CurrentGroupStore> currentGroupStoreProvider, Provider<OverviewDataManager> overviewDataManagerProvider) {  
    return new CurrentGroupDataManagerImpl_Factory(currentGroupStoreProvider, overviewDataManagerProvider);
  }
}
