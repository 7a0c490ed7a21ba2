/*
 * Supplies new LocationStateChangedReceiver instances for Dagger. Each get constructs a receiver
 * through the no-argument constructor and fills its fields with the given members injector before
 * returning it.
 */
package com.fenlazo.locator.android.receivers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationStateChangedReceiver_Factory implements Factory<LocationStateChangedReceiver> {
  private final MembersInjector<LocationStateChangedReceiver> membersInjector;

  public LocationStateChangedReceiver_Factory(MembersInjector<LocationStateChangedReceiver> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final LocationStateChangedReceiver get() {  
    // Each call builds a new receiver; no instance is reused.
    return MembersInjectors.injectMembers(membersInjector, new LocationStateChangedReceiver());
  }

  public static Factory<LocationStateChangedReceiver> create(MembersInjector<LocationStateChangedReceiver> membersInjector) {  
    return new LocationStateChangedReceiver_Factory(membersInjector);
  }
}
