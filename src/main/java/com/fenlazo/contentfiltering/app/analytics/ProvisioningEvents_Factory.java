/*
 * Dagger factory that builds a ProvisioningEvents with its no-argument constructor, then fills its
 * injected members through the held MembersInjector.
 */
package com.fenlazo.contentfiltering.app.analytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProvisioningEvents_Factory implements Factory<ProvisioningEvents> {
  private final MembersInjector<ProvisioningEvents> membersInjector;

  public ProvisioningEvents_Factory(MembersInjector<ProvisioningEvents> membersInjector) {
    // Java assertions run only when enabled, so this null check may be skipped.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProvisioningEvents get() {
    // No caching is done here; each get() makes a new instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ProvisioningEvents());
  }

  public static Factory<ProvisioningEvents> create(MembersInjector<ProvisioningEvents> membersInjector) {    
    return new ProvisioningEvents_Factory(membersInjector);
  }
}
