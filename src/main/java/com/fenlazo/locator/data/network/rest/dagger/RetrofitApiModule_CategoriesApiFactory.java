/*
 * Wraps RetrofitApiModule.provideCategoriesApi as a factory that resolves its Retrofit dependency
 * lazily through a Provider.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.ring.gateway.api.CategoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_CategoriesApiFactory implements Factory<CategoriesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitApiModule_CategoriesApiFactory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoriesApi get() {
    // The Retrofit is fetched on every call rather than in the constructor, so constructing this
    // factory never builds the HTTP stack.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideCategoriesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesApi> create(Provider<Retrofit> retrofitProvider) {
    // Same as the constructor.
    return new RetrofitApiModule_CategoriesApiFactory(retrofitProvider);
  }
}
