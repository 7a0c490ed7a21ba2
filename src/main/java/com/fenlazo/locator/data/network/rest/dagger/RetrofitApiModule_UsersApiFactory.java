/*
 * Turns the provider's Retrofit into UsersApi clients via RetrofitApiModule.provideUsersApi.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.UsersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_UsersApiFactory implements Factory<UsersApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_UsersApiFactory(Provider<Retrofit> retrofitProvider) {
    // A null provider is caught here only with assertions enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersApi get() {
    // Nothing is cached between calls; a null from the module method throws instead of being
    // injected.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideUsersApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersApi> create(Provider<Retrofit> retrofitProvider) {
    // Forwards to the constructor.
    return new RetrofitApiModule_UsersApiFactory(retrofitProvider);
  }
}
