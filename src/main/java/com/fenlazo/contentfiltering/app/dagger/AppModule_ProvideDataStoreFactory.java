/*
 * Supplies DataStore by taking a Context from its provider and passing it to the static
 * AppModule.provideDataStore.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.content.Context;

import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDataStoreFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final DataStore get() {
    // Every get() constructs a new DataStore, since the provider calls new each time; one shared
    // instance needs scoping outside this class.
    return Preconditions.checkNotNull(
        AppModule.provideDataStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataStore> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDataStoreFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideDataStore(Context)}. */
  public static DataStore proxyProvideDataStore(
      AppModule instance, Context context) {
    // Builds from the caller's Context and skips the null check that get() performs.
    return AppModule.provideDataStore(context);
  }
}
