/*
 * Supplies ActivationApi to Dagger: each get() fetches an instance from the wrapped provider,
 * hands it to ApiModule.provideActivationApi and returns the result only if it is non-null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.ActivationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ActivationApiFactory implements Factory<ActivationApi> {
  private final ApiModule module;
  private final Provider<ActivationApi> provider;

  public ApiModule_ActivationApiFactory(ApiModule module, Provider<ActivationApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final ActivationApi get() {
    // Nothing is cached here, and a null result makes Preconditions.checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(ApiModule.provideActivationApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivationApi> create(ApiModule module, Provider<ActivationApi> provider) {
    return new ApiModule_ActivationApiFactory(module, provider);
  }
}
