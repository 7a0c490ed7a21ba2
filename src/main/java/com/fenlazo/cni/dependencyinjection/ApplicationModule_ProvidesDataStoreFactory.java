/*
 * Builds a DataStore from the Application its provider supplies, by way of
 * ApplicationModule.provideDataStore.
 */
package com.fenlazo.cni.dependencyinjection;

import android.app.Application;

import com.fenlazo.cni.util.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesDataStoreFactory implements Factory<DataStore> {
  private final ApplicationModule module;
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesDataStoreFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataStore get() {
    // Each get constructs a new DataStore; the @Singleton mark on the module method has no effect
    // inside this class, so sharing one instance needs a caching wrapper such as DoubleCheck
    // around this factory.
    return Preconditions.checkNotNull(
        ApplicationModule.provideDataStore(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; both arguments must be non-null.
   */
  public static Factory<DataStore> create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesDataStoreFactory(module, applicationProvider);
  }
}
