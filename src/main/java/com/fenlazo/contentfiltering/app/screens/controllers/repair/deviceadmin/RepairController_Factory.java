/*
 * Supplies RepairController instances. get() calls the no-argument constructor, passes the object
 * through the stored members injector so its fields are filled, and returns it. create() is a
 * static alternative to the constructor.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RepairController_Factory implements Factory<RepairController> {
  private final MembersInjector<RepairController> membersInjector;

  public RepairController_Factory(MembersInjector<RepairController> membersInjector) {
    // Enforced only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final RepairController get() {
    return MembersInjectors.injectMembers(membersInjector, new RepairController());
  }

  public static Factory<RepairController> create(MembersInjector<RepairController> membersInjector) {
    return new RepairController_Factory(membersInjector);
  }
}
