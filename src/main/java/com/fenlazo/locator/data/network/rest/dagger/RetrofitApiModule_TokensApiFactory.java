/*
 * Creates TokensApi clients lazily from a Retrofit obtained through the injected provider.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.TokensApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_TokensApiFactory implements Factory<TokensApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_TokensApiFactory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokensApi get() {
    // This runs on each call, so every TokensApi it returns is a distinct proxy over whatever
    // Retrofit the provider gives; null is turned into an exception.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideTokensApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokensApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitApiModule_TokensApiFactory(retrofitProvider);
  }
}
