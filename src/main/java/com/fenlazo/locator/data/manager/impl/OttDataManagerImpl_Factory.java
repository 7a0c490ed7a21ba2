/*
 * Dagger factory that builds OttDataManagerImpl from a Provider of OttNetworking.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.network.rest.OttNetworking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OttDataManagerImpl_Factory implements Factory<OttDataManagerImpl> {
  private final Provider<OttNetworking> ottNetworkingProvider;

  public OttDataManagerImpl_Factory(Provider<OttNetworking> ottNetworkingProvider) {  
    // Takes effect only with JVM assertions enabled. Otherwise a null provider is stored and fails
    // in get().
    assert ottNetworkingProvider != null;
    this.ottNetworkingProvider = ottNetworkingProvider;
  }

  @Override
  public final OttDataManagerImpl get() {  
    // Builds a new manager from whatever the provider returns at that moment.
    return new OttDataManagerImpl(ottNetworkingProvider.get());
  }

  public static Factory<OttDataManagerImpl> create(Provider<OttNetworking> ottNetworkingProvider) {  
    return new OttDataManagerImpl_Factory(ottNetworkingProvider);
  }
}
