/*
 * Creates a GeocodeUtil for dependency injection, taking the Geocoder from the provider on each
 * get call. Each call yields a new instance, but all instances share the static address cache.
 */
package com.fenlazo.locator.presentation.util;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocodeUtil_Factory implements Factory<GeocodeUtil> {
  private final Provider<Geocoder> geocoderProvider;

  public GeocodeUtil_Factory(Provider<Geocoder> geocoderProvider) {
    // The assert only runs when the JVM has assertions enabled, so a null provider otherwise fails
    // later, in get.
    assert geocoderProvider != null;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public GeocodeUtil get() {
    return new GeocodeUtil(geocoderProvider.get());
  }

  public static Factory<GeocodeUtil> create(Provider<Geocoder> geocoderProvider) {
    return new GeocodeUtil_Factory(geocoderProvider);
  }
}
