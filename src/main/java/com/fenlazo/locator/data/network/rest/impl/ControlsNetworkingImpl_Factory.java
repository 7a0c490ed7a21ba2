/*
 * Builds ControlsNetworkingImpl instances for Dagger from five providers: the access-token
 * validator, the controls and policies APIs, the converter factory and the data store. Each get()
 * call asks every provider for a value and builds a fresh instance from them.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.api.ControlsApi;
import com.fenlazo.ring.gateway.api.PoliciesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlsNetworkingImpl_Factory implements Factory<ControlsNetworkingImpl> {
  private final Provider<AccessTokenValidator> accessTokenValidatorProvider;
  private final Provider<ControlsApi> controlsApiProvider;
  private final Provider<PoliciesApi> policiesApiProvider;
  private final Provider<ConverterFactory> converterFactoryProvider;
  private final Provider<IDataStore> dataStoreProvider;

  /**
   * The asserts reject null providers only when assertions are enabled. Otherwise a null is stored
   * and fails on the first get().
   */
  public ControlsNetworkingImpl_Factory(
      Provider<AccessTokenValidator> accessTokenValidatorProvider, Provider<ControlsApi> controlsApiProvider, Provider<PoliciesApi> policiesApiProvider, Provider<ConverterFactory> converterFactoryProvider, Provider<IDataStore> dataStoreProvider) {
    assert accessTokenValidatorProvider != null;
    this.accessTokenValidatorProvider = accessTokenValidatorProvider;
    assert controlsApiProvider != null;
    this.controlsApiProvider = controlsApiProvider;
    assert policiesApiProvider != null;
    this.policiesApiProvider = policiesApiProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ControlsNetworkingImpl get() {
    // Provider values are read on every call, in constructor parameter order. This factory caches
    // nothing, so each call returns a distinct ControlsNetworkingImpl.
    return new ControlsNetworkingImpl(accessTokenValidatorProvider.get(), controlsApiProvider.get(), policiesApiProvider.get(), converterFactoryProvider.get(), dataStoreProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same provider order. It returns the factory
   * typed as Factory<ControlsNetworkingImpl>.
   */
  public static Factory<ControlsNetworkingImpl> create(
      Provider<AccessTokenValidator> accessTokenValidatorProvider, Provider<ControlsApi> controlsApiProvider, Provider<PoliciesApi> policiesApiProvider, Provider<ConverterFactory> converterFactoryProvider, Provider<IDataStore> dataStoreProvider) {
    return new ControlsNetworkingImpl_Factory(accessTokenValidatorProvider, controlsApiProvider, policiesApiProvider, converterFactoryProvider, dataStoreProvider);
  }
}
