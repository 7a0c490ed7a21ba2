/*
 * Provides GroupsApi clients by delegating to RetrofitApiModule.provideGroupsApi with a Retrofit
 * drawn from the provider.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.GroupsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_GroupsApiFactory implements Factory<GroupsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_GroupsApiFactory(Provider<Retrofit> retrofitProvider) {
    // Runs only when JVM assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupsApi get() {
    // Every call repeats the provider lookup and the retrofit.create call; nothing is stored
    // between calls.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideGroupsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupsApi> create(Provider<Retrofit> retrofitProvider) {
    // Static entry point that only forwards to the constructor.
    return new RetrofitApiModule_GroupsApiFactory(retrofitProvider);
  }
}
