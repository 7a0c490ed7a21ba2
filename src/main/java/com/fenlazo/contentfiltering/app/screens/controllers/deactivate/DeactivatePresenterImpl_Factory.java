/*
 * Builds a DeactivatePresenterImpl on each get. It creates a fresh instance with the no-arg
 * constructor, and the stored MembersInjector fills its fields before it is returned.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.deactivate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeactivatePresenterImpl_Factory implements Factory<DeactivatePresenterImpl> {
  private final MembersInjector<DeactivatePresenterImpl> membersInjector;

  public DeactivatePresenterImpl_Factory(MembersInjector<DeactivatePresenterImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DeactivatePresenterImpl get() {  
    // Nothing is cached, so two get calls yield two presenters, each with its own disposable
    // field.
    return MembersInjectors.injectMembers(membersInjector, new DeactivatePresenterImpl());
  }

  public static Factory<DeactivatePresenterImpl> create(MembersInjector<DeactivatePresenterImpl> membersInjector) {  
      return new DeactivatePresenterImpl_Factory(membersInjector);
  }
}
