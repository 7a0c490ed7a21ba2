/*
 * Hands out AuthApi clients, each built from whatever Retrofit the provider returns at the moment
 * get() is called.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_AuthApiFactory implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_AuthApiFactory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // No caching happens here, so two get() calls give two separate proxies; Preconditions turns a
    // null result into an exception.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideAuthApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitApiModule_AuthApiFactory(retrofitProvider);
  }
}
