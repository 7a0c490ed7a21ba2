/*
 * Dagger factory whose one shared, stateless instance comes from getInstance and builds a new
 * PersistenceManager through its no-argument constructor on every get call.
 */
package com.fenlazo.cni.persistence;

import dagger.internal.Factory;

public final class PersistenceManager_Factory implements Factory<PersistenceManager> {
  private static final PersistenceManager_Factory INSTANCE = new PersistenceManager_Factory();

  @Override
  public final PersistenceManager get() {
    return new PersistenceManager();
  }

  public static Factory<PersistenceManager> getInstance() {
    return INSTANCE;
  }
}
