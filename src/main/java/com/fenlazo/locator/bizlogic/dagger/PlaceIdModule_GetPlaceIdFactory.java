/*
 * Exposes the module's place ID as a Factory of String, reading it from the module each time get
 * is called.
 */
package com.fenlazo.locator.bizlogic.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaceIdModule_GetPlaceIdFactory implements Factory<String> {
  private final PlaceIdModule placeIdModule;

  public PlaceIdModule_GetPlaceIdFactory(PlaceIdModule placeIdModule) {
    assert placeIdModule != null;
    this.placeIdModule = placeIdModule;
  }

  @Override
  public String get() {
    // A module built with a null place ID makes every get throw a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(
        placeIdModule.getPlaceId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PlaceIdModule placeIdModule) {
    return new PlaceIdModule_GetPlaceIdFactory(placeIdModule);
  }
}
