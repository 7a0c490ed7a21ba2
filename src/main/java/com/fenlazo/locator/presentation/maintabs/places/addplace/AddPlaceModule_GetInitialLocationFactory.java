/*
 * Dagger factory that hands out the module's initial location; get asks the module again on every
 * call, and the constructor's null check runs only when assertions are enabled.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import android.location.Location;

import dagger.internal.Factory;

public final class AddPlaceModule_GetInitialLocationFactory implements Factory<Location> {
  private final AddPlaceModule module;

  public AddPlaceModule_GetInitialLocationFactory(AddPlaceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Location get() {
    return module.getInitialLocation();
  }

  public static Factory<Location> create(AddPlaceModule module) {
    return new AddPlaceModule_GetInitialLocationFactory(module);
  }
}
