/*
 * Dagger factory for the component name generator: each get() asks the context provider again and
 * calls the static LibraryModule.provideComponentNameGenerator with that context. A null from that
 * method becomes a NullPointerException carrying Dagger's message.
 */
package com.fenlazo.contentfiltering.dagger;

import android.content.Context;

import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the ComponentNameGenerator through LibraryModule.provideComponentNameGenerator.
 */
public final class LibraryModule_ProvideComponentNameGeneratorFactory
    implements Factory<ComponentNameGenerator> {
  private final LibraryModule module;

  private final Provider<Context> contextProvider;

  public LibraryModule_ProvideComponentNameGeneratorFactory(
      LibraryModule module, Provider<Context> contextProvider) {
    // Enforced only with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ComponentNameGenerator get() {
    return Preconditions.checkNotNull(
        LibraryModule.provideComponentNameGenerator(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<ComponentNameGenerator> create(
      LibraryModule module, Provider<Context> contextProvider) {
    return new LibraryModule_ProvideComponentNameGeneratorFactory(module, contextProvider);
  }
}
