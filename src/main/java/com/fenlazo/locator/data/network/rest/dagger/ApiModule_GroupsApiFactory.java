/*
 * Dagger Factory for GroupsApi, built through create or the constructor. get() returns
 * ApiModule.provideGroupsApi applied to the provider's current value and never returns null.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.GroupsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GroupsApiFactory implements Factory<GroupsApi> {
  private final ApiModule module;
  private final Provider<GroupsApi> provider;

  /**
   * Both arguments are expected to be non-null, but the asserts check that only when assertions
   * are enabled. Otherwise a null surfaces later.
   */
  public ApiModule_GroupsApiFactory(ApiModule module, Provider<GroupsApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final GroupsApi get() {
    return Preconditions.checkNotNull(ApiModule.provideGroupsApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupsApi> create(ApiModule module, Provider<GroupsApi> provider) {
    return new ApiModule_GroupsApiFactory(module, provider);
  }
}
