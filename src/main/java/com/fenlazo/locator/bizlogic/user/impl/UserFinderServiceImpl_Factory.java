/*
 * Dagger factory that builds a new UserFinderServiceImpl on every get call. It passes in the
 * current-group manager and the data store, taken from their providers in the constructor's
 * parameter order.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFinderServiceImpl_Factory implements Factory<UserFinderServiceImpl> {
  private final Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;

  private final Provider<IDataStore> dataStoreProvider;

  public UserFinderServiceImpl_Factory(
      Provider<CurrentGroupDataManager> currentGroupDataManagerProvider,
      Provider<IDataStore> dataStoreProvider) {
    // The null checks run only with assertions enabled; otherwise a null provider fails later, in
    // get.
    assert currentGroupDataManagerProvider != null;
    this.currentGroupDataManagerProvider = currentGroupDataManagerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final UserFinderServiceImpl get() {
    // A fresh service is built on every call because this class has no scope annotation and the
    // factory does no caching.
    return new UserFinderServiceImpl(currentGroupDataManagerProvider.get(), dataStoreProvider.get());
  }

  public static Factory<UserFinderServiceImpl> create(
      Provider<CurrentGroupDataManager> currentGroupDataManagerProvider,
      Provider<IDataStore> dataStoreProvider) {
    return new UserFinderServiceImpl_Factory(currentGroupDataManagerProvider, dataStoreProvider);
  }
}
