/*
 * Dagger factory that creates a new GroupsNetworkingImpl on each get() call from four providers:
 * the token validator, the groups API, the converter factory and the data store.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.api.GroupsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsNetworkingImpl_Factory implements Factory<GroupsNetworkingImpl> {
  private final Provider<AccessTokenValidator> accessTokenValidatorProvider;
  private final Provider<GroupsApi> groupsApiProvider;
  private final Provider<ConverterFactory> converterFactoryProvider;
  private final Provider<IDataStore> dataStoreProvider;

  /**
   * Stores the four providers after assert null checks. These checks run only with assertions
   * enabled, so without them a null provider fails later, when get() calls it.
   */
  public GroupsNetworkingImpl_Factory(
      Provider<AccessTokenValidator> accessTokenValidatorProvider, Provider<GroupsApi> groupsApiProvider, Provider<ConverterFactory> converterFactoryProvider, Provider<IDataStore> dataStoreProvider) {
    assert accessTokenValidatorProvider != null;
    this.accessTokenValidatorProvider = accessTokenValidatorProvider;
    assert groupsApiProvider != null;
    this.groupsApiProvider = groupsApiProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GroupsNetworkingImpl get() {
    // Each provider is asked for a value on every call. Whether the same instances come back
    // depends on the providers, not on this factory.
    return new GroupsNetworkingImpl(accessTokenValidatorProvider.get(), groupsApiProvider.get(), converterFactoryProvider.get(), dataStoreProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor. It keeps the provider order that get()
   * passes on to GroupsNetworkingImpl.
   */
  public static Factory<GroupsNetworkingImpl> create(
      Provider<AccessTokenValidator> accessTokenValidatorProvider, Provider<GroupsApi> groupsApiProvider, Provider<ConverterFactory> converterFactoryProvider, Provider<IDataStore> dataStoreProvider) {
    return new GroupsNetworkingImpl_Factory(accessTokenValidatorProvider, groupsApiProvider, converterFactoryProvider, dataStoreProvider);
  }
}
