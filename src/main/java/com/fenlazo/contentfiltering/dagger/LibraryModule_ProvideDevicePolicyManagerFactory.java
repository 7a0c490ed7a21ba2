/*
 * Dagger factory for the device policy manager: each get() takes a context from the provider,
 * passes it to the static LibraryModule.provideDevicePolicyManager and returns the result. A null
 * result throws a NullPointerException with Dagger's message rather than reaching callers.
 */
package com.fenlazo.contentfiltering.dagger;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DevicePolicyManager through LibraryModule.provideDevicePolicyManager.
 */
public final class LibraryModule_ProvideDevicePolicyManagerFactory
    implements Factory<DevicePolicyManager> {
  private final LibraryModule module;

  private final Provider<Context> contextProvider;

  public LibraryModule_ProvideDevicePolicyManagerFactory(
      LibraryModule module, Provider<Context> contextProvider) {
    // Checked only with assertions enabled; otherwise nulls fail on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePolicyManager get() {
    return Preconditions.checkNotNull(
        LibraryModule.provideDevicePolicyManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicePolicyManager> create(
      LibraryModule module, Provider<Context> contextProvider) {
    return new LibraryModule_ProvideDevicePolicyManagerFactory(module, contextProvider);
  }
}
