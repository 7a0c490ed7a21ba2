/*
 * Dagger factory that reads the module's configHolder field on every get(), so it returns the
 * current value. A null field throws a NullPointerException with Dagger's message instead of
 * handing out null.
 */
package com.fenlazo.contentfiltering.dagger;

import com.fenlazo.contentfiltering.ConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the ConfigHolder held by the LibraryModule.
 */
public final class LibraryModule_ProvideConfigHolderFactory implements Factory<ConfigHolder> {
  private final LibraryModule module;

  public LibraryModule_ProvideConfigHolderFactory(LibraryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfigHolder get() {
    return Preconditions.checkNotNull(
        module.configHolder, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigHolder> create(LibraryModule module) {
    return new LibraryModule_ProvideConfigHolderFactory(module);
  }
}
