/*
 * Supplies UninstallModule by calling the static AppModule.provideUninstallModule, which returns a
 * newly constructed module with no configuration applied.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.modules.UninstallModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUninstallModuleFactory implements Factory<UninstallModule> {
  private final AppModule module;

  public AppModule_ProvideUninstallModuleFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final UninstallModule get() {
    // Every get() yields a new UninstallModule; the null check guards the contract of a
    // non-nullable binding.
    return Preconditions.checkNotNull(
        AppModule.provideUninstallModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UninstallModule> create(AppModule module) {
    return new AppModule_ProvideUninstallModuleFactory(module);
  }

  /** Proxies {@link AppModule#provideUninstallModule()}. */
  public static UninstallModule proxyProvideUninstallModule(AppModule instance) {
    // Same construction, without the null check.
    return AppModule.provideUninstallModule();
  }
}
