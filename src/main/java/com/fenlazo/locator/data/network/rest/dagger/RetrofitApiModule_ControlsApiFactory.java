/*
 * Creates ControlsApi clients on request from a Retrofit supplied by the injected provider,
 * rejecting null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.ControlsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_ControlsApiFactory implements Factory<ControlsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_ControlsApiFactory(Provider<Retrofit> retrofitProvider) {
    // Assert-only null check: with assertions disabled, a null gets through until get()
    // dereferences it.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ControlsApi get() {
    // Each call yields a new proxy; whether one instance is shared depends on how the caller holds
    // this factory.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideControlsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ControlsApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitApiModule_ControlsApiFactory(retrofitProvider);
  }
}
