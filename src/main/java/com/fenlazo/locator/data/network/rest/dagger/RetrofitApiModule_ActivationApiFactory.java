/*
 * Produces ActivationApi clients by taking a Retrofit from the injected provider and passing it to
 * RetrofitApiModule.provideActivationApi.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.ActivationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_ActivationApiFactory implements Factory<ActivationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_ActivationApiFactory(Provider<Retrofit> retrofitProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is stored and fails
    // on the first get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivationApi get() {
    // A null from the module method becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideActivationApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivationApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitApiModule_ActivationApiFactory(retrofitProvider);
  }
}
