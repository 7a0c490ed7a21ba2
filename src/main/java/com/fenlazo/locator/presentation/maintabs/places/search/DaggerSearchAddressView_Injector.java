/*
 * Builds the search screen's objects by chaining provider factories. The address string comes from
 * the address module. A Geocoder is made from the context module's context, a GeocodeUtil is made
 * from that Geocoder, and the presenter is built from the address and the GeocodeUtil. The caller
 * fills the Builder's three module fields before calling the constructor. Each getPresenter call
 * yields a new presenter.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import android.content.Context;
import android.location.Geocoder;

import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule_GeocoderFactory;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.locator.presentation.util.GeocodeUtil_Factory;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSearchAddressView_Injector implements SearchAddressView.Injector {
  private Provider<String> addressProvider;
  private Provider<Geocoder> geocoderProvider;
  private Provider<Context> contextProvider;
  private Provider<GeocodeUtil> geocodeUtilProvider;
  private Provider<SearchAddressPresenter> presenterProvider;

  DaggerSearchAddressView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: the context provider must exist before the Geocoder factory receives it, and
    // the Geocoder provider before GeocodeUtil's.
    this.addressProvider = SearchAddressModule_GetAddressFactory.create(builder.addressModule);
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.geocoderProvider =
        GeocoderModule_GeocoderFactory.create(builder.geocoderModule, contextProvider);
    this.geocodeUtilProvider = GeocodeUtil_Factory.create(geocoderProvider);
    // The no-op members injector means the presenter gets nothing beyond its constructor
    // arguments.
    this.presenterProvider =
        SearchAddressPresenter_Factory.create(
            MembersInjectors.<SearchAddressPresenter>noOp(), addressProvider, geocodeUtilProvider);
  }

  @Override
  public SearchAddressPresenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Fields are package-private so SearchAddressView.createPresenter can set them directly; the
   * private constructor leaves newBuilder as the only way in.
   */
  public static final class Builder {
    SearchAddressModule addressModule;
    ContextModule contextModule;
    GeocoderModule geocoderModule;

    private Builder() {}
  }
}
