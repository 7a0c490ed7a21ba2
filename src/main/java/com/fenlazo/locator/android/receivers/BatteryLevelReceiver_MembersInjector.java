/*
 * Fills the batteryService field of a BatteryLevelReceiver from a provider.
 * DaggerBatteryLevelReceiver_Injector creates it and calls injectMembers on each inject call.
 */
package com.fenlazo.locator.android.receivers;

import com.fenlazo.locator.bizlogic.battery.BatteryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryLevelReceiver_MembersInjector implements MembersInjector<BatteryLevelReceiver> {
  private final Provider<BatteryService> batteryServiceProvider;

  public BatteryLevelReceiver_MembersInjector(Provider<BatteryService> batteryServiceProvider) {  
    assert batteryServiceProvider != null;
    this.batteryServiceProvider = batteryServiceProvider;
  }

  @Override
  public final void injectMembers(BatteryLevelReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on every injection, so each receiver gets whatever the provider
    // returns at that moment.
    instance.batteryService = batteryServiceProvider.get();
  }

  public static MembersInjector<BatteryLevelReceiver> create(Provider<BatteryService> batteryServiceProvider) {
    return new BatteryLevelReceiver_MembersInjector(batteryServiceProvider);
  }
}
