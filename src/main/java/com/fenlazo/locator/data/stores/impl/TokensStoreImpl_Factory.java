/*
 * Supplies TokensStoreImpl to dependency injection. The constructor keeps the IDataStore provider,
 * and each get call builds a new store from a data store fetched from that provider. The static
 * create method wraps a provider in a new factory.
 */
package com.fenlazo.locator.data.stores.impl;

import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokensStoreImpl_Factory implements Factory<TokensStoreImpl> {
  private final Provider<IDataStore> dataStoreProvider;

  
  public TokensStoreImpl_Factory(Provider<IDataStore> dataStoreProvider){  
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final TokensStoreImpl get() {  
    return new TokensStoreImpl(
        dataStoreProvider.get());
  }

  public static Factory<TokensStoreImpl> create(Provider<IDataStore> dataStoreProvider) {
    return new TokensStoreImpl_Factory(dataStoreProvider);
  }
}
