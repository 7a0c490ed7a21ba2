/*
 * Supplies LastKnownsApi by reading the wrapped provider, routing the value through
 * ApiModule.provideLastKnownsApi and refusing null. It is built only through its public
 * constructor.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.LastKnownsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_LastKnownsApiFactory implements Factory<LastKnownsApi> {
  private final ApiModule module;
  private final Provider<LastKnownsApi> provider;

  public ApiModule_LastKnownsApiFactory(ApiModule module, Provider<LastKnownsApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final LastKnownsApi get() {
    // Throws NullPointerException with this message when the pass-through returns null.
    return Preconditions.checkNotNull(ApiModule.provideLastKnownsApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
