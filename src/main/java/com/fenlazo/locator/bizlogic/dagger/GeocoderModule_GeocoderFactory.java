/*
 * Produces a new Geocoder on every get call. It first takes a Context from the injected provider,
 * then passes that Context to the module's static builder. Because the provider is queried each
 * time, each Geocoder is bound to whatever Context the provider yields at that moment.
 */
package com.fenlazo.locator.bizlogic.dagger;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeocoderModule_GeocoderFactory implements Factory<Geocoder> {
  private final GeocoderModule geocoderModule;

  private final Provider<Context> contextProvider;

  public GeocoderModule_GeocoderFactory(
      GeocoderModule geocoderModule, Provider<Context> contextProvider) {
    assert geocoderModule != null;
    this.geocoderModule = geocoderModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // The Context is fetched before the Geocoder is built. A null result would raise a
    // NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        GeocoderModule.provideGeocoder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Geocoder> create(
      GeocoderModule geocoderModule, Provider<Context> contextProvider) {
    return new GeocoderModule_GeocoderFactory(geocoderModule, contextProvider);
  }
}
