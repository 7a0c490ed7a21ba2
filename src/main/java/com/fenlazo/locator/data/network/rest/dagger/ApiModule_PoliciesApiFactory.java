/*
 * Factory that produces PoliciesApi for injection: get() forwards provider.get() through
 * ApiModule.providePoliciesApi and throws NullPointerException if the result is null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.PoliciesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_PoliciesApiFactory implements Factory<PoliciesApi> {
  private final ApiModule module;
  private final Provider<PoliciesApi> provider;

  public ApiModule_PoliciesApiFactory(ApiModule module, Provider<PoliciesApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final PoliciesApi get() {
    return Preconditions.checkNotNull(ApiModule.providePoliciesApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory typed as Factory<PoliciesApi>, building a new instance per call from the
   * supplied module and provider.
   */
  public static Factory<PoliciesApi> create(ApiModule module, Provider<PoliciesApi> provider) {
    return new ApiModule_PoliciesApiFactory(module, provider);
  }
}
