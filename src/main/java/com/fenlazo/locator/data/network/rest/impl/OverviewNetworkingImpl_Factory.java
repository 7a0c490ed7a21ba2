/*
 * Supplies OverviewNetworkingImpl instances through Dagger's Factory interface. The constructor
 * stores five providers, and every get() call draws one value from each and passes them in arg0 to
 * arg4 order to the OverviewNetworkingImpl constructor, whose parameters are AccessTokenValidator,
 * OverviewApi, ConverterFactory, IDataStore and CurrentGroupStore.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.stores.CurrentGroupStore;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.api.OverviewApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewNetworkingImpl_Factory implements Factory<OverviewNetworkingImpl> {
  private final Provider<AccessTokenValidator> arg0Provider;

  private final Provider<OverviewApi> arg1Provider;

  private final Provider<ConverterFactory> arg2Provider;

  private final Provider<IDataStore> arg3Provider;

  private final Provider<CurrentGroupStore> arg4Provider;

  public OverviewNetworkingImpl_Factory(
      Provider<AccessTokenValidator> arg0Provider,
      Provider<OverviewApi> arg1Provider,
      Provider<ConverterFactory> arg2Provider,
      Provider<IDataStore> arg3Provider,
      Provider<CurrentGroupStore> arg4Provider) {
    // These asserts are skipped unless the JVM enables assertions, in which case a null provider
    // is kept and fails only when get() calls it.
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
  public OverviewNetworkingImpl get() {
    // Every call builds a new OverviewNetworkingImpl from fresh provider values, since no instance
    // is cached here.
    return new OverviewNetworkingImpl(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get());
  }

  public static Factory<OverviewNetworkingImpl> create(
      Provider<AccessTokenValidator> arg0Provider,
      Provider<OverviewApi> arg1Provider,
      Provider<ConverterFactory> arg2Provider,
      Provider<IDataStore> arg3Provider,
      Provider<CurrentGroupStore> arg4Provider) {
    // Equivalent to the public constructor; callers receive only the Factory interface type.
    return new OverviewNetworkingImpl_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }
}
