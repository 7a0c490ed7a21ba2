/*
 * Supplies MeApi clients, building each one from the Retrofit the injected provider returns.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.MeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_MeApiFactory implements Factory<MeApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_MeApiFactory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeApi get() {
    // Both the provider lookup and retrofit.create run on every call, so a caller wanting one
    // shared MeApi must keep the result itself.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideMeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeApi> create(Provider<Retrofit> retrofitProvider) {
    // Forwards to the constructor.
    return new RetrofitApiModule_MeApiFactory(retrofitProvider);
  }
}
