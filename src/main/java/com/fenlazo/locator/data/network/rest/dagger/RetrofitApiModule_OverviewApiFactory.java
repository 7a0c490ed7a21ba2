/*
 * Makes OverviewApi clients from the Retrofit handed out by its provider, one new proxy per get()
 * call.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.OverviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_OverviewApiFactory implements Factory<OverviewApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_OverviewApiFactory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OverviewApi get() {
    // Preconditions.checkNotNull returns the proxy unchanged when present and throws with the
    // given message when the module method gives null.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideOverviewApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverviewApi> create(Provider<Retrofit> retrofitProvider) {
    // Equivalent to calling the constructor directly.
    return new RetrofitApiModule_OverviewApiFactory(retrofitProvider);
  }
}
