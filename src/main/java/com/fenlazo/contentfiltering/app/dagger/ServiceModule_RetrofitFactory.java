/*
 * Supplies a Retrofit by resolving the base URL provider and passing the string to
 * ServiceModule.createRetrofit.
 */
package com.fenlazo.contentfiltering.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_RetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule serviceModule;

  private final Provider<String> baseUrlProvider;

  public ServiceModule_RetrofitFactory(
      ServiceModule serviceModule, Provider<String> baseUrlProvider) {
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: each get() builds a new OkHttpClient and Retrofit, so sharing one
    // instance depends on wrapping this factory, for example in DoubleCheck.
    return Preconditions.checkNotNull(
        ServiceModule.createRetrofit(baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ServiceModule serviceModule, Provider<String> baseUrlProvider) {
    return new ServiceModule_RetrofitFactory(serviceModule, baseUrlProvider);
  }

  /**
   * Builds from a URL the caller supplies and does no null check of its own.
   */
  public static Retrofit proxyRetrofit(ServiceModule instance, String baseUrl) {
    return ServiceModule.createRetrofit(baseUrl);
  }
}
