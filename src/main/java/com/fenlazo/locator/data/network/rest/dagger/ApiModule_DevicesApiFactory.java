/*
 * Creates DevicesApi values on demand: get() pulls from the wrapped provider, forwards the value
 * through ApiModule.provideDevicesApi, and stops with a NullPointerException if that yields null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.DevicesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_DevicesApiFactory implements Factory<DevicesApi> {
  private final ApiModule module;
  private final Provider<DevicesApi> provider;

  public ApiModule_DevicesApiFactory(ApiModule module, Provider<DevicesApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final DevicesApi get() {
    return Preconditions.checkNotNull(ApiModule.provideDevicesApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicesApi> create(ApiModule module, Provider<DevicesApi> provider) {
    return new ApiModule_DevicesApiFactory(module, provider);
  }
}
