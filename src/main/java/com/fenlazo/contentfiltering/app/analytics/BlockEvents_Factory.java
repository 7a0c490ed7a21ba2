/*
 * Dagger factory that builds a BlockEvents with its no-argument constructor, then fills its
 * injected members through the held MembersInjector.
 */
package com.fenlazo.contentfiltering.app.analytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BlockEvents_Factory implements Factory<BlockEvents> {
  private final MembersInjector<BlockEvents> membersInjector;

  public BlockEvents_Factory(MembersInjector<BlockEvents> membersInjector) {
    // Java assertions run only when enabled, so this null check may be skipped at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BlockEvents get() {
    // Every get() yields a fresh, injected instance.
    return MembersInjectors.injectMembers(
        membersInjector, new BlockEvents());
  }

  public static Factory<BlockEvents> create(MembersInjector<BlockEvents> membersInjector) {    
    return new BlockEvents_Factory(membersInjector);
  }
}
