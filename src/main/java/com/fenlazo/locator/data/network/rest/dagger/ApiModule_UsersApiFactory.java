/*
 * Produces UsersApi by invoking ApiModule.provideUsersApi on the provider's value each time get()
 * is called, and returns it only when it is non-null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.UsersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_UsersApiFactory implements Factory<UsersApi> {
  private final ApiModule module;
  private final Provider<UsersApi> provider;

  public ApiModule_UsersApiFactory(ApiModule module, Provider<UsersApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final UsersApi get() {
    // A null from the pass-through becomes a NullPointerException carrying this message rather
    // than a null injection.
    return Preconditions.checkNotNull(ApiModule.provideUsersApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersApi> create(ApiModule module, Provider<UsersApi> provider) {
    return new ApiModule_UsersApiFactory(module, provider);
  }
}
