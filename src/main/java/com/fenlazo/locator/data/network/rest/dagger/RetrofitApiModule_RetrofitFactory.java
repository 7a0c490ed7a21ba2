/*
 * Builds Retrofit instances by calling the static RetrofitApiModule.provideRetrofit with Gson
 * taken from the injected provider.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiModule_RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitApiModule module;

  private final Provider<Gson> gsonProvider;

  public RetrofitApiModule_RetrofitFactory(RetrofitApiModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each call runs the full setup again: a new OkHttpClient with its interceptors, a fresh base
    // URL lookup and log line, and a new Retrofit; this factory keeps none of them.
    return Preconditions.checkNotNull(
        RetrofitApiModule.provideRetrofit(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitApiModule module, Provider<Gson> gsonProvider) {
    return new RetrofitApiModule_RetrofitFactory(module, gsonProvider);
  }
}
