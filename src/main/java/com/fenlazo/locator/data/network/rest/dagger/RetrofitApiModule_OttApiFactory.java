/*
 * Exposes RetrofitApiModule.provideOttApi as a Factory whose Retrofit comes from a Provider
 * resolved per call.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.OttApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_OttApiFactory implements Factory<OttApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_OttApiFactory(Provider<Retrofit> retrofitProvider) {
    // With assertions disabled this check is skipped and a null provider is kept.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OttApi get() {
    // A null from the module method surfaces as a NullPointerException here.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideOttApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OttApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitApiModule_OttApiFactory(retrofitProvider);
  }
}
