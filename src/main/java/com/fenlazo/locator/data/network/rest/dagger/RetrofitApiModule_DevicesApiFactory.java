/*
 * Builds DevicesApi clients lazily: the Retrofit is requested from its provider only when get()
 * runs.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.DevicesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_DevicesApiFactory implements Factory<DevicesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_DevicesApiFactory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DevicesApi get() {
    // Passes that Retrofit straight to the module's static method; a null return throws
    // NullPointerException with the fixed message rather than reaching the injection site.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideDevicesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicesApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitApiModule_DevicesApiFactory(retrofitProvider);
  }
}
