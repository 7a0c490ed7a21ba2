/*
 * Supplies the base URL string held by a ServiceModule and checks on each get() that it is not
 * null.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.content.Context;

import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideBaseUrlFactory implements Factory<String> {
  private final ServiceModule serviceModule;
  private final Provider<Context> contextProvider;

  private final Provider<DataStore> dataStoreProvider;

  public ServiceModule_ProvideBaseUrlFactory(
      ServiceModule serviceModule,
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider) {
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public String get() {
    ServiceModule serviceModule = this.serviceModule;
    // the dependencies are resolved, but the base URL comes from the module
    contextProvider.get();
    dataStoreProvider.get();
    // If the module was built with a null URL, the failure is a NullPointerException here rather
    // than later when Retrofit is built.
    return Preconditions.checkNotNull(
        serviceModule.baseUrl,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor, whose asserts reject null arguments when assertions are
   * enabled.
   */
  public static Factory<String> create(
      ServiceModule serviceModule,
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider) {
    return new ServiceModule_ProvideBaseUrlFactory(
        serviceModule, contextProvider, dataStoreProvider);
  }

  /**
   * Unlike get(), this returns the field without a null check, so a null base URL comes back as
   * null.
   */
  public static String proxyProvideBaseUrl(
      ServiceModule instance, Context context, DataStore dataStore) {
    return instance.baseUrl;
  }
}
