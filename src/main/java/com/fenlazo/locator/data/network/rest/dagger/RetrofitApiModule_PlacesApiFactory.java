/*
 * Gives PlacesApi clients on demand, delegating creation to RetrofitApiModule.providePlacesApi.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.PlacesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_PlacesApiFactory implements Factory<PlacesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_PlacesApiFactory(Provider<Retrofit> retrofitProvider) {
    // Enforced only when assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlacesApi get() {
    // The provider is queried at call time, so later calls pick up any change in which Retrofit it
    // returns.
    return Preconditions.checkNotNull(
        RetrofitApiModule.providePlacesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlacesApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitApiModule_PlacesApiFactory(retrofitProvider);
  }
}
