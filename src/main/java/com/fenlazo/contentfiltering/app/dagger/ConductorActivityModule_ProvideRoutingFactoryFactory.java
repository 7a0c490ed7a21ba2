/*
 * Dagger factory for the RoutingFactory. Its get takes the current ConductorActivityComponent from
 * a provider, passes it to ConductorActivityModule.createRoutingFactory and refuses a null result.
 * The static create method constructs the factory, and proxyProvideRoutingFactory calls the module
 * method directly.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.screens.routing.RoutingFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConductorActivityModule_ProvideRoutingFactoryFactory
    implements Factory<RoutingFactory> {
  private final ConductorActivityModule module;

  private final Provider<ConductorActivityComponent> componentProvider;

  public ConductorActivityModule_ProvideRoutingFactoryFactory(
      ConductorActivityModule module, Provider<ConductorActivityComponent> componentProvider) {
    assert module != null;
    this.module = module;
    // These asserts are checked only with assertions enabled; otherwise a null provider surfaces
    // as a failure on the first get.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public RoutingFactory get() {
    // Each call builds a fresh RoutingFactory from whatever component the provider returns at that
    // moment.
    return Preconditions.checkNotNull(
        ConductorActivityModule.createRoutingFactory(componentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoutingFactory> create(
      ConductorActivityModule module, Provider<ConductorActivityComponent> componentProvider) {
    return new ConductorActivityModule_ProvideRoutingFactoryFactory(module, componentProvider);
  }

  /**
   * Proxies {@link ConductorActivityModule#createRoutingFactory(ConductorActivityComponent)}.
   */
  public static RoutingFactory proxyProvideRoutingFactory(
      ConductorActivityModule instance, ConductorActivityComponent component) {
    return ConductorActivityModule.createRoutingFactory(component);
  }
}
