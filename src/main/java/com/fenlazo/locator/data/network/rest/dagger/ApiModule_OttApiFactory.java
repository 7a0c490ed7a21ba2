/*
 * Provides OttApi to the graph by forwarding the provider's instance through
 * ApiModule.provideOttApi, with Preconditions.checkNotNull turning a null into a
 * NullPointerException.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.OttApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_OttApiFactory implements Factory<OttApi> {
  private final ApiModule module;
  private final Provider<OttApi> provider;

  /**
   * Each assert fires only when JVM assertions are on, so without them a null is kept unnoticed
   * until get() runs.
   */
  public ApiModule_OttApiFactory(ApiModule module, Provider<OttApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final OttApi get() {
    return Preconditions.checkNotNull(ApiModule.provideOttApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OttApi> create(ApiModule module, Provider<OttApi> provider) {
    return new ApiModule_OttApiFactory(module, provider);
  }
}
