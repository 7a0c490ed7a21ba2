/*
 * Dagger factory that keeps a RealmConfiguration provider and, on each get, builds a new
 * PersistenceManager from the provider's current value.
 */
package com.fenlazo.contentfiltering.app.manager;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class PersistenceManager_Factory implements Factory<PersistenceManager> {
  private final Provider<RealmConfiguration> realmConfig;

  public PersistenceManager_Factory(Provider<RealmConfiguration> realmConfig) {
    // The assert runs only when Java assertions are enabled.
    assert realmConfig != null;
    this.realmConfig = realmConfig;
  }

  @Override
  public final PersistenceManager get() {
    return new PersistenceManager(realmConfig.get());
  }

  public static Factory<PersistenceManager> create(Provider<RealmConfiguration> realmConfig) {
    return new PersistenceManager_Factory(realmConfig);
  }
}
