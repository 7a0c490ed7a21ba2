/*
 * Dagger factory for the pairing-complete controller: each get() builds a new instance with the
 * no-argument constructor, then lets the members injector fill its injected fields before
 * returning it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates PairingCompleteController with its no-argument constructor and runs members injection
 * on it.
 */
public final class PairingCompleteController_Factory implements Factory<PairingCompleteController> {
  private final MembersInjector<PairingCompleteController> membersInjector;

  public PairingCompleteController_Factory(MembersInjector<PairingCompleteController> membersInjector) {
    // The null check runs only when the JVM has assertions enabled; otherwise a null injector
    // fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PairingCompleteController get() {
    return MembersInjectors.injectMembers(membersInjector, new PairingCompleteController());
  }

  public static Factory<PairingCompleteController> create(
      MembersInjector<PairingCompleteController> membersInjector) {
    return new PairingCompleteController_Factory(membersInjector);
  }
}
