/*
 * Supplies VpnConfigModule through the instance method provideVpnConfigModule on the held
 * AppModule. That method needs the module's context for the blocked-domain CNAME and a
 * PersistenceManager from the provider for the DNS settings.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.modules.VpnConfigModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVpnConfigModuleFactory implements Factory<VpnConfigModule> {
  private final AppModule module;
  private final Provider<PersistenceManager> persistenceManagerProvider;

  public AppModule_ProvideVpnConfigModuleFactory(
      AppModule module, Provider<PersistenceManager> persistenceManagerProvider) {
    assert module != null;
    this.module = module;
    assert persistenceManagerProvider != null;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override
  public final VpnConfigModule get() {
    // The PersistenceManager is requested per call, so each get() rebuilds the module with the DNS
    // policy stored at that moment; a null result throws with the message below.
    return Preconditions.checkNotNull(
        module.provideVpnConfigModule(persistenceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VpnConfigModule> create(
      AppModule module, Provider<PersistenceManager> persistenceManagerProvider) {
    return new AppModule_ProvideVpnConfigModuleFactory(module, persistenceManagerProvider);
  }

  /** Proxies {@link AppModule#provideVpnConfigModule(PersistenceManager)}. */
  public static VpnConfigModule proxyProvideVpnConfigModule(
      AppModule instance, PersistenceManager persistenceManager) {
    // Calls the instance method on the given AppModule, so instance must not be null here.
    return instance.provideVpnConfigModule(persistenceManager);
  }
}
