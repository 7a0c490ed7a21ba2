/*
 * Keeps the PlaceService provider unresolved and asks it only when get() runs, so the converter
 * gets whatever that provider yields at call time.
 */
package com.fenlazo.locator.bizlogic.geofence.impl;

import com.fenlazo.locator.bizlogic.place.PlaceService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GeofenceEventConverter; each get() builds a new converter.
 */
public final class GeofenceEventConverter_Factory implements Factory<GeofenceEventConverter> {
  private final Provider<PlaceService> placeServiceProvider;

  public GeofenceEventConverter_Factory(Provider<PlaceService> placeServiceProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails on the first get().
    assert placeServiceProvider != null;
    this.placeServiceProvider = placeServiceProvider;
  }

  @Override
  public GeofenceEventConverter get() {
    return new GeofenceEventConverter(placeServiceProvider.get());
  }

  /**
   * Static shorthand for the constructor, returned as the Factory interface.
   */
  public static Factory<GeofenceEventConverter> create(Provider<PlaceService> placeServiceProvider) {
    return new GeofenceEventConverter_Factory(placeServiceProvider);
  }
}
