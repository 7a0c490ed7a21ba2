/*
 * Supplies AutomaticSetupModule through the held AppModule instance, since that provider reads the
 * module's context field.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAutomaticSetupModuleFactory implements Factory<AutomaticSetupModule> {
  private final AppModule module;

  public AppModule_ProvideAutomaticSetupModuleFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final AutomaticSetupModule get() {
    // Each get() runs the provider again. A null result becomes a NullPointerException carrying
    // the message below instead of being passed on.
    return Preconditions.checkNotNull(
        module.provideAutomaticSetupModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutomaticSetupModule> create(AppModule module) {
    return new AppModule_ProvideAutomaticSetupModuleFactory(module);
  }

  /** Proxies {@link AppModule#provideAutomaticSetupModule()}. */
  public static AutomaticSetupModule proxyProvideAutomaticSetupModule(AppModule instance) {
    // Skips the null check that get() applies.
    return instance.provideAutomaticSetupModule();
  }
}
