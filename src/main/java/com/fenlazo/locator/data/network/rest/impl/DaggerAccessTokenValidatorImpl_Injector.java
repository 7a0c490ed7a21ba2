/*
 * Supplies AccessTokenValidatorImpl with a TokensStore and a TokensApi, and sets them on an
 * existing validator through inject. initialize builds a provider chain once. The data store feeds
 * the tokens store, Gson feeds Retrofit, Retrofit feeds a TokensApi, and ApiModule derives from
 * that the TokensApi given to the validator. Most links are wrapped in DoubleCheck, so each of
 * those values is created on first use and then reused for the life of this injector.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.google.gson.Gson;
import com.fenlazo.locator.data.json.GsonModule;
import com.fenlazo.locator.data.json.GsonModule_GetGsonFactory;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule_TokensApiFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_RetrofitFactory;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule_TokensApiFactory;
import com.fenlazo.locator.data.stores.DataStoresModule;
import com.fenlazo.locator.data.stores.DataStoresModule_DataStoreFactory;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.data.stores.TokensStore;
import com.fenlazo.locator.data.stores.impl.TokensStoreImpl;
import com.fenlazo.locator.data.stores.impl.TokensStoreImpl_Factory;
import com.fenlazo.ring.gateway.api.TokensApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAccessTokenValidatorImpl_Injector implements AccessTokenValidatorImpl.Injector {
  private Provider<IDataStore> dataStoreProvider;

  private Provider<TokensStoreImpl> tokensStoreImplProvider;

  private Provider<TokensStore> tokensStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<TokensApi> retrofitTokensApiProvider;

  private Provider<TokensApi> tokensApiProvider;

  private MembersInjector<AccessTokenValidatorImpl> accessTokenValidatorImplMembersInjector;

  /**
   * The whole provider graph is built here, so it exists before any inject call. The builder's
   * modules are read only at this point.
   */
  DaggerAccessTokenValidatorImpl_Injector(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers it receives as arguments.
   */
  private void initialize(final Builder builder) {  
    this.dataStoreProvider = DoubleCheck.provider(DataStoresModule_DataStoreFactory.create(builder.dataStoresModule));

    // This provider is not wrapped in DoubleCheck. It is read only through tokensStoreProvider
    // below, which is wrapped, so one TokensStoreImpl is shared.
    this.tokensStoreImplProvider = TokensStoreImpl_Factory.create(dataStoreProvider);

    this.tokensStoreProvider = DoubleCheck.provider((Provider) this.tokensStoreImplProvider);

    this.gsonProvider = DoubleCheck.provider(GsonModule_GetGsonFactory.create(builder.gsonModule));

    // The Retrofit factory receives the cached Gson provider rather than a fresh Gson each time.
    this.retrofitProvider = DoubleCheck.provider(RetrofitApiModule_RetrofitFactory.create(builder.retrofitApiModule, gsonProvider));

    this.retrofitTokensApiProvider = DoubleCheck.provider(RetrofitApiModule_TokensApiFactory.create(retrofitProvider));

    // There are two TokensApi providers: the one made from Retrofit, and the one ApiModule derives
    // from it. Only the derived one reaches the validator.
    this.tokensApiProvider = DoubleCheck.provider(ApiModule_TokensApiFactory.create(builder.apiModule, retrofitTokensApiProvider));

    this.accessTokenValidatorImplMembersInjector = AccessTokenValidatorImpl_MembersInjector.create(tokensStoreProvider, tokensApiProvider);
  }

  @Override
  public void inject(AccessTokenValidatorImpl validator) {
    accessTokenValidatorImplMembersInjector.injectMembers(validator);
  }

  /**
   * Holds the four modules that initialize passes, unchanged, to the module factories. The fields
   * are package-private, so only code in this package can assign them.
   */
  public static final class Builder {
    DataStoresModule dataStoresModule;

    GsonModule gsonModule;

    RetrofitApiModule retrofitApiModule;

    ApiModule apiModule;

    private Builder() {  
    }
  }
}
