/*
 * Dagger factory for the pair phone controller: each get() makes a new controller with the
 * no-argument constructor, then lets the members injector set its analytics events and returns it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates PairPhoneControllerJava with its no-argument constructor and runs members injection on
 * it.
 */
public final class PairPhoneControllerJava_Factory implements Factory<PairPhoneControllerJava> {
  private final MembersInjector<PairPhoneControllerJava> membersInjector;

  public PairPhoneControllerJava_Factory(MembersInjector<PairPhoneControllerJava> membersInjector) {
    // Checked only with assertions enabled; a null injector otherwise fails inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PairPhoneControllerJava get() {
    return MembersInjectors.injectMembers(membersInjector, new PairPhoneControllerJava());
  }

  public static Factory<PairPhoneControllerJava> create(
      MembersInjector<PairPhoneControllerJava> membersInjector) {
    return new PairPhoneControllerJava_Factory(membersInjector);
  }
}
