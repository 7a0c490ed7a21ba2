/*
 * Supplies BlockAppModule by pulling a PersistenceManager from its provider and passing it to the
 * static AppModule.provideBlockAppModule. Its result depends on the configuration stored at call
 * time.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.modules.BlockAppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBlockAppModuleFactory implements Factory<BlockAppModule> {
  private final AppModule module;
  private final Provider<PersistenceManager> persistenceManagerProvider;

  public AppModule_ProvideBlockAppModuleFactory(
      AppModule module, Provider<PersistenceManager> persistenceManagerProvider) {
    assert module != null;
    this.module = module;
    // assert statements run only when assertions are enabled; otherwise a null provider is
    // accepted here and fails at the first get().
    assert persistenceManagerProvider != null;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override
  public final BlockAppModule get() {
    // The PersistenceManager is fetched on every call, so each get() builds a fresh module from
    // the blocked packages stored at that moment.
    return Preconditions.checkNotNull(
        AppModule.provideBlockAppModule(persistenceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockAppModule> create(
      AppModule module, Provider<PersistenceManager> persistenceManagerProvider) {
    return new AppModule_ProvideBlockAppModuleFactory(module, persistenceManagerProvider);
  }

  /** Proxies {@link AppModule#provideBlockAppModule(PersistenceManager)}. */
  public static BlockAppModule proxyProvideBlockAppModule(
      AppModule instance, PersistenceManager persistenceManager) {
    return AppModule.provideBlockAppModule(persistenceManager);
  }
}
