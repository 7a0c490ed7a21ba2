/*
 * Turns a Provider of Retrofit into a factory of HistoryApi clients via
 * RetrofitApiModule.provideHistoryApi.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.HistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_HistoryApiFactory implements Factory<HistoryApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_HistoryApiFactory(Provider<Retrofit> retrofitProvider) {
    // A null provider passes unnoticed when assertions are disabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HistoryApi get() {
    // The non-null check means a module method returning null fails here, at lookup, instead of
    // later at a call site.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideHistoryApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitApiModule_HistoryApiFactory(retrofitProvider);
  }
}
