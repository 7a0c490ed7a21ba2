/*
 * Supplies BatteryLevelReceiver with its BatteryService, taken from a ServicesComponent. The
 * receiver sets the package-visible Builder field, passes the builder to the constructor and calls
 * inject. initialize wraps the component in a provider and hands that provider to
 * BatteryLevelReceiver_MembersInjector.
 */
package com.fenlazo.locator.android.receivers;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.battery.BatteryService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBatteryLevelReceiver_Injector implements BatteryLevelReceiver.Injector {
  private Provider<BatteryService> batteryServiceProvider;

  private MembersInjector<BatteryLevelReceiver> membersInjector;

  DaggerBatteryLevelReceiver_Injector(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
private void initialize(final Builder builder) {  
    // The component is read from the builder once, here. A null component is not rejected at this
    // point; it would fail only when get is called.
    this.batteryServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_batteryService(builder.servicesComponent);
    this.membersInjector = BatteryLevelReceiver_MembersInjector.create(batteryServiceProvider);
  }

  @Override
  public final void inject(BatteryLevelReceiver receiver) {  
    membersInjector.injectMembers(receiver);
  }

  public static final class Builder {
    ServicesComponent servicesComponent;
  
    private Builder() {  
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_batteryService implements Provider<BatteryService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_batteryService(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public BatteryService get() {  
      // Each get calls the component again, and a null result throws with the given message
      // instead of being injected.
      return Preconditions.checkNotNull(servicesComponent.batteryService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
