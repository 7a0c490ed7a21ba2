/*
 * Produces CategoriesApi instances for injection by calling ApiModule.provideCategoriesApi on
 * whatever the provider yields, and guards the result against null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.CategoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_CategoriesApiFactory implements Factory<CategoriesApi> {
  private final ApiModule module;
  private final Provider<CategoriesApi> provider;

  public ApiModule_CategoriesApiFactory(ApiModule module, Provider<CategoriesApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final CategoriesApi get() {
    return Preconditions.checkNotNull(ApiModule.provideCategoriesApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from a module and a provider. The instance is not
   * cached, so each call returns a new factory.
   */
  public static Factory<CategoriesApi> create(ApiModule module, Provider<CategoriesApi> provider) {
    return new ApiModule_CategoriesApiFactory(module, provider);
  }
}
