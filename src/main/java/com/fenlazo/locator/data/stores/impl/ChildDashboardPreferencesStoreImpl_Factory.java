/*
 * Supplies ChildDashboardPreferencesStoreImpl to dependency injection. Each get call builds a
 * fresh store, and getInstance hands out one shared factory, which works because the factory holds
 * no state.
 */
package com.fenlazo.locator.data.stores.impl;

import dagger.internal.Factory;

public final class ChildDashboardPreferencesStoreImpl_Factory implements Factory<ChildDashboardPreferencesStoreImpl> {
  private static final ChildDashboardPreferencesStoreImpl_Factory INSTANCE = new ChildDashboardPreferencesStoreImpl_Factory();

  @Override
  public final ChildDashboardPreferencesStoreImpl get() {  
    return new ChildDashboardPreferencesStoreImpl();
  }

  public static Factory<ChildDashboardPreferencesStoreImpl> getInstance() {
    return INSTANCE;
  }
}
