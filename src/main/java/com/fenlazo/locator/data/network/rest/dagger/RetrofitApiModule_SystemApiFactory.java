/*
 * Supplies SystemApi clients by passing the provider's Retrofit to
 * RetrofitApiModule.provideSystemApi.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.SystemApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_SystemApiFactory implements Factory<SystemApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_SystemApiFactory(Provider<Retrofit> retrofitProvider) {
    // Skipped unless JVM assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SystemApi get() {
    // New proxy per call; a null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideSystemApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
