/*
 * Supplies RepairControllerJava instances for injection. get() builds one with the no-argument
 * constructor, fills its fields through the stored members injector and returns it. create() wraps
 * construction. The Bundle constructor is never used here, so instances start without arguments.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RepairControllerJava_Factory implements Factory<RepairControllerJava> {
  private final MembersInjector<RepairControllerJava> membersInjector;

  public RepairControllerJava_Factory(MembersInjector<RepairControllerJava> membersInjector) {
    // Checked only when assertions are enabled; a null injector otherwise passes silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final RepairControllerJava get() {
    return MembersInjectors.injectMembers(membersInjector, new RepairControllerJava());
  }

  public static Factory<RepairControllerJava> create(MembersInjector<RepairControllerJava> membersInjector) {
    return new RepairControllerJava_Factory(membersInjector);
  }
}
