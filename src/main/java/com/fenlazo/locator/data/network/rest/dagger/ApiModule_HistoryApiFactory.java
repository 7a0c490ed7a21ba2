/*
 * Bridges the HistoryApi provider to the HistoryApi binding by calling ApiModule.provideHistoryApi
 * inside get() and rejecting a null return.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.HistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_HistoryApiFactory implements Factory<HistoryApi> {
  private final ApiModule module;
  private final Provider<HistoryApi> provider;

  public ApiModule_HistoryApiFactory(ApiModule module, Provider<HistoryApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final HistoryApi get() {
    // The order is fixed: provider.get() runs first, then the static pass-through, then the null
    // check on its return value.
    return Preconditions.checkNotNull(ApiModule.provideHistoryApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryApi> create(ApiModule module, Provider<HistoryApi> provider) {
    return new ApiModule_HistoryApiFactory(module, provider);
  }
}
