/*
 * Supplies CameraModule from the static AppModule.provideCameraModule. It feeds that method a
 * PersistenceManager obtained from the injected provider each time a module is requested.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.modules.CameraModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCameraModuleFactory implements Factory<CameraModule> {
  private final AppModule module;
  /**
   * Source of the PersistenceManager handed to the provider; it is queried anew on every get().
   */
  private final Provider<PersistenceManager> persistenceManagerProvider;

  public AppModule_ProvideCameraModuleFactory(
      AppModule module, Provider<PersistenceManager> persistenceManagerProvider) {
    assert module != null;
    this.module = module;
    assert persistenceManagerProvider != null;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override
  public final CameraModule get() {
    // A null module throws with the message below; otherwise the camera setting reflects the
    // configuration stored when this get() runs.
    return Preconditions.checkNotNull(
        AppModule.provideCameraModule(persistenceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraModule> create(
      AppModule module, Provider<PersistenceManager> persistenceManagerProvider) {
    return new AppModule_ProvideCameraModuleFactory(module, persistenceManagerProvider);
  }

  /** Proxies {@link AppModule#provideCameraModule(PersistenceManager)}. */
  public static CameraModule proxyProvideCameraModule(
      AppModule instance, PersistenceManager persistenceManager) {
    // Uses the caller's PersistenceManager rather than the provider and applies no null check.
    return AppModule.provideCameraModule(persistenceManager);
  }
}
