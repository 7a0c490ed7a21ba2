/*
 * Dagger factory that supplies the place id by calling the module's getter on each get; the
 * non-null assertion on the module applies only when assertions are enabled.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import dagger.internal.Factory;

public final class AddPlaceModule_GetPlaceIdFactory implements Factory<String> {
  private final AddPlaceModule module;

  public AddPlaceModule_GetPlaceIdFactory(AddPlaceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final String get() {
    return module.getPlaceId();
  }

  public static Factory<String> create(AddPlaceModule module) {
    return new AddPlaceModule_GetPlaceIdFactory(module);
  }
}
