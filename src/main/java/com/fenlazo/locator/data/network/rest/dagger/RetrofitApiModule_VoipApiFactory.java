/*
 * Provides VoipApi clients, each built from the Retrofit its provider returns when get() runs.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.VoipApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_VoipApiFactory implements Factory<VoipApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_VoipApiFactory(Provider<Retrofit> retrofitProvider) {
    // Only checked when assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoipApi get() {
    // Each call makes a new proxy; a null from provideVoipApi fails with the message below.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideVoipApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
