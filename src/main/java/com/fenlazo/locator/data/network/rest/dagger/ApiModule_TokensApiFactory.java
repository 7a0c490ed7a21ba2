/*
 * Dagger Factory for TokensApi: get() obtains the instance from its provider, routes it through
 * ApiModule.provideTokensApi and verifies that it is non-null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.TokensApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_TokensApiFactory implements Factory<TokensApi> {
  private final ApiModule module;
  private final Provider<TokensApi> provider;

  /**
   * Null arguments are caught here only when assertions are enabled. Otherwise get() fails later.
   */
  public ApiModule_TokensApiFactory(ApiModule module, Provider<TokensApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final TokensApi get() {
    return Preconditions.checkNotNull(ApiModule.provideTokensApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokensApi> create(ApiModule module, Provider<TokensApi> provider) {
    return new ApiModule_TokensApiFactory(module, provider);
  }
}
