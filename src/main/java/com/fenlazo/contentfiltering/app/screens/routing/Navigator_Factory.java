/*
 * Builds Navigator instances for dependency injection: the constructor keeps three providers, and
 * each get() call pulls a Router, a RoutingFactory and a DataStore from them and hands them to a
 * new Navigator.
 */
package com.fenlazo.contentfiltering.app.screens.routing;

import com.bluelinelabs.conductor.Router;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<Router> routerProvider;
  private final Provider<RoutingFactory> routingFactoryProvider;
  private final Provider<DataStore> dataStoreProvider;
  public Navigator_Factory(
      Provider<Router> routerProvider,
      Provider<RoutingFactory> routingFactoryProvider,
      Provider<DataStore> dataStoreProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // anyway, and the failure appears as a NullPointerException on the first get().
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert routingFactoryProvider != null;
    this.routingFactoryProvider = routingFactoryProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final Navigator get() {
    return new Navigator(
        routerProvider.get(), routingFactoryProvider.get(), dataStoreProvider.get());
  }

  public static Factory<Navigator> create(
      Provider<Router> routerProvider,
      Provider<RoutingFactory> routingFactoryProvider,
      Provider<DataStore> dataStoreProvider) {
    return new Navigator_Factory(routerProvider, routingFactoryProvider, dataStoreProvider);
  }
}
