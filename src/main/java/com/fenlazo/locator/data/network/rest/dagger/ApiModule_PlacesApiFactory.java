/*
 * Hands out PlacesApi instances by running the provider's value through ApiModule.providePlacesApi
 * and checking that the outcome is not null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.PlacesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_PlacesApiFactory implements Factory<PlacesApi> {
  private final ApiModule module;
  private final Provider<PlacesApi> provider;

  public ApiModule_PlacesApiFactory(ApiModule module, Provider<PlacesApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final PlacesApi get() {
    return Preconditions.checkNotNull(ApiModule.providePlacesApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlacesApi> create(ApiModule module, Provider<PlacesApi> provider) {
    return new ApiModule_PlacesApiFactory(module, provider);
  }
}
