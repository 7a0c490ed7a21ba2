/*
 * Dagger factory that builds a new CurrentUserPropertiesServiceImpl on every get() call, using the
 * IDataStore provider given at construction.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.data.stores.IDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUserPropertiesServiceImpl_Factory implements Factory<CurrentUserPropertiesServiceImpl> {
  private final Provider<IDataStore> dataStoreProvider;

  public CurrentUserPropertiesServiceImpl_Factory(Provider<IDataStore> dataStoreProvider) {  
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in get().
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final CurrentUserPropertiesServiceImpl get() {
    // The provider is asked again on each call, so how long the store lives depends on its
    // binding.
    return new CurrentUserPropertiesServiceImpl(this.dataStoreProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<CurrentUserPropertiesServiceImpl> create(Provider<IDataStore> dataStoreProvider) {
    return new CurrentUserPropertiesServiceImpl_Factory(dataStoreProvider);
  }
}
