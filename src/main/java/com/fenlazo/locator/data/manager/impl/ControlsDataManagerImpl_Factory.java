/*
 * Dagger factory that builds a ControlsDataManagerImpl from a Provider of ControlsNetworking.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.network.rest.ControlsNetworking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlsDataManagerImpl_Factory implements Factory<ControlsDataManagerImpl> {
  private final Provider<ControlsNetworking> controlsNetworkingProvider;

  public ControlsDataManagerImpl_Factory(Provider<ControlsNetworking> controlsNetworkingProvider) {  
    // The assert runs only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails only when get() calls it.
    assert controlsNetworkingProvider != null;
    this.controlsNetworkingProvider = controlsNetworkingProvider;
  }

  @Override
  public final ControlsDataManagerImpl get() {  
    // Each call takes whatever the provider returns at that moment and builds a new manager; the
    // factory caches nothing.
    return new ControlsDataManagerImpl(controlsNetworkingProvider.get());
  }

  public static Factory<ControlsDataManagerImpl> create(Provider<ControlsNetworking> controlsNetworkingProvider) {  
    return new ControlsDataManagerImpl_Factory(controlsNetworkingProvider);
  }
}
