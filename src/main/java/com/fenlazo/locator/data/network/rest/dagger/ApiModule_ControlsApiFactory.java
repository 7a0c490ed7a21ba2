/*
 * Factory that Dagger uses for ControlsApi: it keeps a module and a provider, and get() passes
 * provider.get() through the static ApiModule.provideControlsApi.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.ControlsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ControlsApiFactory implements Factory<ControlsApi> {
  private final ApiModule module;
  private final Provider<ControlsApi> provider;

  public ApiModule_ControlsApiFactory(ApiModule module, Provider<ControlsApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final ControlsApi get() {
    // If the provide method returned null, checkNotNull would throw NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNull(ApiModule.provideControlsApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ControlsApi> create(ApiModule module, Provider<ControlsApi> provider) {
    return new ApiModule_ControlsApiFactory(module, provider);
  }
}
