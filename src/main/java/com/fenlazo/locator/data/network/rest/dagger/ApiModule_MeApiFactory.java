/*
 * Factory for MeApi: get() feeds the MeApi from its provider into ApiModule.provideMeApi and
 * returns the result after a non-null check.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.MeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_MeApiFactory implements Factory<MeApi> {
  private final ApiModule module;
  private final Provider<MeApi> provider;

  public ApiModule_MeApiFactory(ApiModule module, Provider<MeApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final MeApi get() {
    return Preconditions.checkNotNull(ApiModule.provideMeApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor, and every call allocates a fresh factory around the given module and
   * provider.
   */
  public static Factory<MeApi> create(ApiModule module, Provider<MeApi> provider) {
    return new ApiModule_MeApiFactory(module, provider);
  }
}
