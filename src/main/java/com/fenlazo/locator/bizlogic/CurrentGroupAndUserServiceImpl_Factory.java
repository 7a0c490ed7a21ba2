/*
 * Creates CurrentGroupAndUserServiceImpl for the dependency graph, keeping one provider per
 * constructor argument and building a fresh service on every get().
 */
package com.fenlazo.locator.bizlogic;

import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentGroupAndUserServiceImpl_Factory implements Factory<CurrentGroupAndUserServiceImpl> {
  private final Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;

  private final Provider<CurrentUserDataManager> currentUserDataManagerProvider;

  public CurrentGroupAndUserServiceImpl_Factory(
      Provider<CurrentGroupDataManager> currentGroupDataManagerProvider,
      Provider<CurrentUserDataManager> currentUserDataManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert currentGroupDataManagerProvider != null;
    this.currentGroupDataManagerProvider = currentGroupDataManagerProvider;
    assert currentUserDataManagerProvider != null;
    this.currentUserDataManagerProvider = currentUserDataManagerProvider;
  }

  @Override
  public CurrentGroupAndUserServiceImpl get() {
    // Each call asks both providers again, so the service is new every time while the managers are
    // whatever the providers return.
    return new CurrentGroupAndUserServiceImpl(
        currentGroupDataManagerProvider.get(), currentUserDataManagerProvider.get());
  }

  /**
   * Does the same as the constructor, typed as Factory so callers see only the interface.
   */
  public static Factory<CurrentGroupAndUserServiceImpl> create(
        Provider<CurrentGroupDataManager> currentGroupDataManagerProvider,
        Provider<CurrentUserDataManager> currentUserDataManagerProvider) {
    return new CurrentGroupAndUserServiceImpl_Factory(
        currentGroupDataManagerProvider, currentUserDataManagerProvider);
  }
}
