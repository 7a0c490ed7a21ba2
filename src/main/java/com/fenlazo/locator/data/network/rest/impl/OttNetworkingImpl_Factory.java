/*
 * Supplies OttNetworkingImpl instances through Dagger's Factory interface. Four providers are
 * stored at construction, and each get() call reads them in arg0 to arg3 order to call the
 * OttNetworkingImpl constructor.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.api.OttApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OttNetworkingImpl_Factory implements Factory<OttNetworkingImpl> {
  private final Provider<AccessTokenValidator> arg0Provider;

  private final Provider<OttApi> arg1Provider;

  private final Provider<ConverterFactory> arg2Provider;

  private final Provider<IDataStore> arg3Provider;

  public OttNetworkingImpl_Factory(
      Provider<AccessTokenValidator> arg0Provider,
      Provider<OttApi> arg1Provider,
      Provider<ConverterFactory> arg2Provider,
      Provider<IDataStore> arg3Provider) {
    // These checks apply only with JVM assertions enabled; with them off, a null provider stays
    // stored until get() dereferences it.
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
    assert arg2Provider != null;
    this.arg2Provider = arg2Provider;
    assert arg3Provider != null;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public OttNetworkingImpl get() {
    // A new OttNetworkingImpl is built on every call, because this factory keeps no instance of
    // its own.
    return new OttNetworkingImpl(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static Factory<OttNetworkingImpl> create(
      Provider<AccessTokenValidator> arg0Provider,
      Provider<OttApi> arg1Provider,
      Provider<ConverterFactory> arg2Provider,
      Provider<IDataStore> arg3Provider) {
    // Equivalent to the public constructor, typed as the Factory interface.
    return new OttNetworkingImpl_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }
}
