/*
 * Yields LastKnownsApi clients by feeding the provider's current Retrofit into
 * RetrofitApiModule.provideLastKnownsApi.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.LastKnownsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_LastKnownsApiFactory implements Factory<LastKnownsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_LastKnownsApiFactory(Provider<Retrofit> retrofitProvider) {
    // Only runs with assertions enabled reject a null provider here.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LastKnownsApi get() {
    // A new proxy per call; a null result throws with the message below.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideLastKnownsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
