/*
 * Makes a new UnpairedDevicePresenterImpl on each get() call and hands it to the stored
 * MembersInjector before returning it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UnpairedDevicePresenterImpl_Factory
    implements Factory<UnpairedDevicePresenterImpl> {
  private final MembersInjector<UnpairedDevicePresenterImpl> membersInjector;

  public UnpairedDevicePresenterImpl_Factory(
      MembersInjector<UnpairedDevicePresenterImpl> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UnpairedDevicePresenterImpl get() {
    // No instance is cached, so two calls give two presenters.
    return MembersInjectors.injectMembers(membersInjector, new UnpairedDevicePresenterImpl());
  }

  /**
   * Static form of the constructor, returning the Factory type.
   */
  public static Factory<UnpairedDevicePresenterImpl> create(
      MembersInjector<UnpairedDevicePresenterImpl> membersInjector) {
    return new UnpairedDevicePresenterImpl_Factory(membersInjector);
  }
}
