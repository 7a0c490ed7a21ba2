/*
 * Dagger Factory for OverviewApi whose get() evaluates provider.get(), passes it to the static
 * ApiModule.provideOverviewApi and returns it once it is verified non-null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.OverviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_OverviewApiFactory implements Factory<OverviewApi> {
  private final ApiModule module;
  private final Provider<OverviewApi> provider;

  public ApiModule_OverviewApiFactory(ApiModule module, Provider<OverviewApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final OverviewApi get() {
    // There is no caching: each call repeats the provider lookup, so singleton behaviour comes
    // from the component's scoping, not from this class.
    return Preconditions.checkNotNull(ApiModule.provideOverviewApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverviewApi> create(ApiModule module, Provider<OverviewApi> provider) {
    return new ApiModule_OverviewApiFactory(module, provider);
  }
}
