/*
 * Dagger factory that returns the module's context field on every get(); no new context is made,
 * and a null field throws a NullPointerException with Dagger's message.
 */
package com.fenlazo.contentfiltering.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Application context held by the LibraryModule.
 */
public final class LibraryModule_ProvideContextFactory implements Factory<Context> {
  private final LibraryModule module;

  public LibraryModule_ProvideContextFactory(LibraryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.context, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(LibraryModule module) {
    return new LibraryModule_ProvideContextFactory(module);
  }
}
