/*
 * Dagger factory that creates a new BatteryHistoryManagerImpl on every get, taking the
 * BatteryHistoryStore from its provider at that time.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.stores.BatteryHistoryStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryHistoryManagerImpl_Factory implements Factory<BatteryHistoryManagerImpl> {
  private final Provider<BatteryHistoryStore> storeProvider;
  
  public BatteryHistoryManagerImpl_Factory(Provider<BatteryHistoryStore> storeProvider) {
    // Assert-only check; with assertions off, a null provider fails later with a
    // NullPointerException in get.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }
  
  @Override
  public final BatteryHistoryManagerImpl get() {
    
    return new BatteryHistoryManagerImpl(
        storeProvider.get()
    );
  }
}
