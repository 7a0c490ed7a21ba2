/*
 * Supplies LockAppFeaturesModule, with feature locking on, through the static
 * AppModule.providePreventUninstallModule; the held AppModule is not needed to build it.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.modules.LockAppFeaturesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreventUninstallModuleFactory
    implements Factory<LockAppFeaturesModule> {
  private final AppModule module;

  public AppModule_ProvidePreventUninstallModuleFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final LockAppFeaturesModule get() {
    // Each call builds a new module; a null result throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        AppModule.providePreventUninstallModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LockAppFeaturesModule> create(AppModule module) {
    return new AppModule_ProvidePreventUninstallModuleFactory(module);
  }

  /** Proxies {@link AppModule#providePreventUninstallModule()}. */
  public static LockAppFeaturesModule proxyProvidePreventUninstallModule(AppModule instance) {
    // Same build without the null check.
    return AppModule.providePreventUninstallModule();
  }
}
