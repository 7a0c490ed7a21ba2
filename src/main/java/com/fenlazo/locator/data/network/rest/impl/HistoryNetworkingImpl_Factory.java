/*
 * Supplies HistoryNetworkingImpl instances through Dagger's Factory interface. The constructor
 * keeps five providers, and every get() call draws one value from each and passes them to the
 * HistoryNetworkingImpl constructor in arg0 to arg4 order. create builds the same factory behind
 * the interface type.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.ring.gateway.api.HistoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryNetworkingImpl_Factory implements Factory<HistoryNetworkingImpl> {
  private final Provider<AccessTokenValidator> arg0Provider;

  private final Provider<HistoryApi> arg1Provider;

  private final Provider<ConverterFactory> arg2Provider;

  private final Provider<IDataStore> arg3Provider;

  private final Provider<GeocodeUtil> arg4Provider;

  public HistoryNetworkingImpl_Factory(
      Provider<AccessTokenValidator> arg0Provider,
      Provider<HistoryApi> arg1Provider,
      Provider<ConverterFactory> arg2Provider,
      Provider<IDataStore> arg3Provider,
      Provider<GeocodeUtil> arg4Provider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and surfaces as a NullPointerException on the first get().
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
    assert arg2Provider != null;
    this.arg2Provider = arg2Provider;
    assert arg3Provider != null;
    this.arg3Provider = arg3Provider;
    assert arg4Provider != null;
    this.arg4Provider = arg4Provider;
  }

  @Override
  public HistoryNetworkingImpl get() {
    // Each call queries every provider again and constructs a new HistoryNetworkingImpl, because
    // the factory caches nothing, so any sharing of instances depends on what the providers
    // return.
    return new HistoryNetworkingImpl(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get());
  }

  public static Factory<HistoryNetworkingImpl> create(
      Provider<AccessTokenValidator> arg0Provider,
      Provider<HistoryApi> arg1Provider,
      Provider<ConverterFactory> arg2Provider,
      Provider<IDataStore> arg3Provider,
      Provider<GeocodeUtil> arg4Provider) {
    // Equivalent to the public constructor; the return type exposes only the Factory interface.
    return new HistoryNetworkingImpl_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }
}
