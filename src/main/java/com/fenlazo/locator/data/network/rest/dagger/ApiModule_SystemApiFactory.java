/*
 * Supplies SystemApi by reading the provider, passing the value through ApiModule.provideSystemApi
 * and refusing a null result. Instances come only from the public constructor.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.SystemApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_SystemApiFactory implements Factory<SystemApi> {
  private final ApiModule module;
  private final Provider<SystemApi> provider;

  public ApiModule_SystemApiFactory(ApiModule module, Provider<SystemApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final SystemApi get() {
    // The message names the null-return rule that this check enforces.
    return Preconditions.checkNotNull(ApiModule.provideSystemApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
