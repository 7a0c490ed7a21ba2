/*
 * Supplies VoipApi through get(), which forwards the provider's instance via
 * ApiModule.provideVoipApi and rejects null. It is created through its public constructor alone.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.VoipApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_VoipApiFactory implements Factory<VoipApi> {
  private final ApiModule module;
  /**
   * Source of the VoipApi handed to provideVoipApi, asked once per get() call.
   */
  private final Provider<VoipApi> provider;

  public ApiModule_VoipApiFactory(ApiModule module, Provider<VoipApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final VoipApi get() {
    return Preconditions.checkNotNull(ApiModule.provideVoipApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
