/*
 * Builds DeviceManager instances for Dagger from six providers, one for each constructor argument.
 * The constructor only stores the providers, so no dependency is created until get runs. Each get
 * call asks every provider again and builds a new DeviceManager.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.persistence.PersistenceManager;
import com.fenlazo.cni.util.DataStore;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.ring.gateway.api.DevicesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceManager_Factory implements Factory<DeviceManager> {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<AccessTokenValidator> accessTokenValidatorProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<DevicesApi> devicesApiProvider;

  public DeviceManager_Factory(Provider<DataStore> dataStoreProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<AccessTokenValidator> accessTokenValidatorProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<DevicesApi> devicesApiProvider) {  
    // These are Java assert statements and run only when assertions are enabled; with them off a
    // null provider is stored and fails later in get with NullPointerException.
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert persistenceManagerProvider != null;
    this.persistenceManagerProvider = persistenceManagerProvider;
    assert accessTokenValidatorProvider != null;
    this.accessTokenValidatorProvider = accessTokenValidatorProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert devicesApiProvider != null;
    this.devicesApiProvider = devicesApiProvider;
  }

  @Override
  public final DeviceManager get() {    
    // Argument order must match the DeviceManager constructor: DataStore, PersistenceManager,
    // AccessTokenValidator, CurrentGroupAndUserService, UserFinderService, DevicesApi. DevicesApi
    // comes last here even though the constructor assigns it first.
    return new DeviceManager(dataStoreProvider.get(), persistenceManagerProvider.get(), accessTokenValidatorProvider.get(), currentGroupAndUserServiceProvider.get(), userFinderServiceProvider.get(), devicesApiProvider.get());  }

  public static Factory<DeviceManager> create(Provider<DataStore> dataStoreProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<AccessTokenValidator> accessTokenValidatorProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<UserFinderService> userFinderServiceProvider, Provider<DevicesApi> devicesApiProvider) {  
    // Equivalent to calling the constructor, returning the result typed as Factory.
    return new DeviceManager_Factory(dataStoreProvider, persistenceManagerProvider, accessTokenValidatorProvider, currentGroupAndUserServiceProvider, userFinderServiceProvider, devicesApiProvider);
  }
}
