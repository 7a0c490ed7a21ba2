/*
 * Supplies GroupsStoreImpl to dependency injection. The constructor keeps the IDataStore provider,
 * and each get call builds a new store from a data store fetched from that provider. The static
 * create method wraps a provider in a new factory.
 */
package com.fenlazo.locator.data.stores.impl;

import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsStoreImpl_Factory implements Factory<GroupsStoreImpl> {
  private final Provider<IDataStore> dataStoreProvider;

  
  public GroupsStoreImpl_Factory(Provider<IDataStore> dataStoreProvider){  
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final GroupsStoreImpl get() {  
    return new GroupsStoreImpl(
        dataStoreProvider.get());
  }

  public static Factory<GroupsStoreImpl> create(Provider<IDataStore> dataStoreProvider) {
    return new GroupsStoreImpl_Factory(dataStoreProvider);
  }
}
