/*
 * Dagger factory that supplies the user id through the module's getter on each get; create is a
 * static shorthand for the constructor.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import dagger.internal.Factory;

public final class AddPlaceModule_GetUserIdFactory implements Factory<String> {
  private final AddPlaceModule module;

  public AddPlaceModule_GetUserIdFactory(AddPlaceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final String get() {
    return module.getUserId();
  }

  public static Factory<String> create(AddPlaceModule module) {
    return new AddPlaceModule_GetUserIdFactory(module);
  }
}
