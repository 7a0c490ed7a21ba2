/*
 * Produces PoliciesApi clients through RetrofitApiModule.providePoliciesApi, taking its Retrofit
 * from an injected provider each time.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.PoliciesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_PoliciesApiFactory implements Factory<PoliciesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_PoliciesApiFactory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PoliciesApi get() {
    // Repeated calls reuse nothing: each makes a fresh proxy, and a null result becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        RetrofitApiModule.providePoliciesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoliciesApi> create(Provider<Retrofit> retrofitProvider) {
    // Static wrapper around the constructor.
    return new RetrofitApiModule_PoliciesApiFactory(retrofitProvider);
  }
}
