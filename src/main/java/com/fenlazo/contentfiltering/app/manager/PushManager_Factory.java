/*
 * Dagger factory for PushManager that builds a new instance from the persistence provider's value
 * on each get.
 */
package com.fenlazo.contentfiltering.app.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<PersistenceManager> persistenceManager;

  public PushManager_Factory(Provider<PersistenceManager> persistenceManager) {
    assert persistenceManager != null;
    this.persistenceManager = persistenceManager;
  }

  @Override
  public final PushManager get() {
    return new PushManager(persistenceManager.get());
  }

  public static Factory<PushManager> create(Provider<PersistenceManager> persistenceManager) {
    return new PushManager_Factory(persistenceManager);
  }

  /**
   * Builds a PushManager directly from a ready PersistenceManager with no provider; it can reach
   * the package-private constructor because it shares the package.
   */
  public static PushManager newPushManager(PersistenceManager persistenceManager) {
    return new PushManager(persistenceManager);
  }
}
