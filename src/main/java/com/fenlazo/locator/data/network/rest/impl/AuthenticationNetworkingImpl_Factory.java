/*
 * Builds AuthenticationNetworkingImpl instances for Dagger from seven providers, one for each
 * constructor argument. The providers are stored once, at construction. Each get() call pulls one
 * value from every provider in a fixed order and passes them straight to the constructor, so the
 * providers decide whether a dependency is shared between instances or created fresh.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.data.stores.TokensStore;
import com.fenlazo.ring.gateway.api.ActivationApi;
import com.fenlazo.ring.gateway.api.AuthApi;
import com.fenlazo.ring.gateway.api.GroupsApi;
import com.fenlazo.ring.gateway.api.MeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationNetworkingImpl_Factory implements Factory<AuthenticationNetworkingImpl> {
  private final Provider<ActivationApi> activationApiProvider;
  private final Provider<AuthApi> authApiProvider;
  private final Provider<MeApi> meApiProvider;
  private final Provider<GroupsApi> groupsApiProvider;
  private final Provider<TokensStore> tokensStoreProvider;
  private final Provider<ConverterFactory> converterFactoryProvider;
  private final Provider<IDataStore> dataStoreProvider;

  /**
   * Each provider is checked by an assert, which runs only when the JVM has assertions enabled.
   * Otherwise a null provider is stored as is and throws a NullPointerException when get() calls
   * it.
   */
  public AuthenticationNetworkingImpl_Factory(
      Provider<ActivationApi> activationApiProvider, Provider<AuthApi> authApiProvider, Provider<MeApi> meApiProvider, Provider<GroupsApi> groupsApiProvider, Provider<TokensStore> tokensStoreProvider, Provider<ConverterFactory> converterFactoryProvider, Provider<IDataStore> dataStoreProvider) {
    assert activationApiProvider != null;
    this.activationApiProvider = activationApiProvider;
    assert authApiProvider != null;
    this.authApiProvider = authApiProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
    assert groupsApiProvider != null;
    this.groupsApiProvider = groupsApiProvider;
    assert tokensStoreProvider != null;
    this.tokensStoreProvider = tokensStoreProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AuthenticationNetworkingImpl get() {
    // The arguments must follow the parameter order of the AuthenticationNetworkingImpl
    // constructor. A new instance is built on every call, because this factory keeps no instance
    // of its own.
    return new AuthenticationNetworkingImpl(activationApiProvider.get(), authApiProvider.get(), meApiProvider.get(), groupsApiProvider.get(), tokensStoreProvider.get(), converterFactoryProvider.get(), dataStoreProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory, typed as Factory. The
   * providers are taken in the same order that get() uses them.
   */
  public static Factory<AuthenticationNetworkingImpl> create(
      Provider<ActivationApi> activationApiProvider, Provider<AuthApi> authApiProvider, Provider<MeApi> meApiProvider, Provider<GroupsApi> groupsApiProvider, Provider<TokensStore> tokensStoreProvider, Provider<ConverterFactory> converterFactoryProvider, Provider<IDataStore> dataStoreProvider) {
    return new AuthenticationNetworkingImpl_Factory(activationApiProvider, authApiProvider, meApiProvider, groupsApiProvider, tokensStoreProvider, converterFactoryProvider, dataStoreProvider);
  }
}
