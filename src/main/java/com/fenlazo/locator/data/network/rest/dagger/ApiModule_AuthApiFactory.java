/*
 * Dagger Factory for AuthApi that routes the provider's instance through ApiModule.provideAuthApi
 * and rejects a null result.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_AuthApiFactory implements Factory<AuthApi> {
  private final ApiModule module;
  private final Provider<AuthApi> provider;

  /**
   * These asserts run only when JVM assertions are enabled. With them off, a null provider is
   * stored without a check and fails only once get() is called.
   */
  public ApiModule_AuthApiFactory(ApiModule module, Provider<AuthApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final AuthApi get() {
    return Preconditions.checkNotNull(ApiModule.provideAuthApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthApi> create(ApiModule module, Provider<AuthApi> provider) {
    return new ApiModule_AuthApiFactory(module, provider);
  }
}
