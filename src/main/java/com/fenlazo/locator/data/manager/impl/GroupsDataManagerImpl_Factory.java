/*
 * Dagger factory that builds GroupsDataManagerImpl from providers of the groups networking layer
 * and the groups store.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.network.rest.GroupsNetworking;
import com.fenlazo.locator.data.stores.GroupsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsDataManagerImpl_Factory implements Factory<GroupsDataManagerImpl> {
  private final Provider<GroupsNetworking> groupsNetworkingProvider;

  private final Provider<GroupsStore> groupsStoreProvider;

  public GroupsDataManagerImpl_Factory(Provider<GroupsNetworking> groupsNetworkingProvider, Provider<GroupsStore> groupsStoreProvider) {  
    // The asserts only take effect with JVM assertions enabled. In a normal run a null provider is
    // accepted here and throws later from get().
    assert groupsNetworkingProvider != null;
    this.groupsNetworkingProvider = groupsNetworkingProvider;
    assert groupsStoreProvider != null;
    this.groupsStoreProvider = groupsStoreProvider;
  }

  @Override
  public final GroupsDataManagerImpl get() {  
    // Both providers are asked on every call, networking first, matching the manager's constructor
    // order, and a new manager is built each time.
    return new GroupsDataManagerImpl(groupsNetworkingProvider.get(), groupsStoreProvider.get());
  }

  public static Factory<GroupsDataManagerImpl> create(Provider<GroupsNetworking> groupsNetworkingProvider, Provider<GroupsStore> groupsStoreProvider) {  
    return new GroupsDataManagerImpl_Factory(groupsNetworkingProvider, groupsStoreProvider);
  }
}
