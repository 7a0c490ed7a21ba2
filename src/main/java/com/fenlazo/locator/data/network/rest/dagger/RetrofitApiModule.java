/*
 * Builds a Retrofit for the gateway back end and turns it into typed API clients. provideRetrofit
 * sets up an OkHttp client whose interceptors run in the order they are added. It picks the base
 * URL from string resources by environment, then adds Gson conversion and RxJava 2 call
 * adaptation. Every other method takes that Retrofit and returns a proxy for one API interface
 * tagged @LiveApi, so all clients share its client, base URL, timeouts and scheduler.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import android.content.Context;

import com.network.interceptor.ApiInterceptor;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.fenlazo.locator.R;
import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.locator.data.network.rest.LiveApi;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidatorImpl;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.locator.util.Environments;
import com.fenlazo.ring.gateway.api.ActivationApi;
import com.fenlazo.ring.gateway.api.AuthApi;
import com.fenlazo.ring.gateway.api.CategoriesApi;
import com.fenlazo.ring.gateway.api.ControlsApi;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.api.GroupsApi;
import com.fenlazo.ring.gateway.api.HistoryApi;
import com.fenlazo.ring.gateway.api.LastKnownsApi;
import com.fenlazo.ring.gateway.api.MeApi;
import com.fenlazo.ring.gateway.api.OttApi;
import com.fenlazo.ring.gateway.api.OverviewApi;
import com.fenlazo.ring.gateway.api.PlacesApi;
import com.fenlazo.ring.gateway.api.PoliciesApi;
import com.fenlazo.ring.gateway.api.SystemApi;
import com.fenlazo.ring.gateway.api.TokensApi;
import com.fenlazo.ring.gateway.api.UsersApi;
import com.fenlazo.ring.gateway.api.VoipApi;
import com.fenlazo.util.debug.Log;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module to create Retrofit api objects.
 */
public class RetrofitApiModule {

    /**
     * Provides {@link retrofit2.Retrofit} singleton. 
     */
    @Singleton
    static Retrofit provideRetrofit(Gson gson) {
        // The application context is used only to read the base URL string resources below.
        Context context = FenlaZoApplication.getAppContext();
        // Client with the API interceptor, the access token validator and 20 s / 30 s timeouts
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ApiInterceptor())
                .addInterceptor(new AccessTokenValidatorImpl())
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        String baseUrl;
        // Environments.isProd() alone picks the host: true reads the prod resource, anything else
        // the dev one. Retrofit rejects a base URL whose path does not end in '/', so both
        // resources must keep that form.
        if (Environments.isProd()) {
            baseUrl = context.getString(R.string.gateway_back_end_prod);
        } else {
            baseUrl = context.getString(R.string.gateway_back_end_dev);
        }
        // Logs the chosen URL each time a Retrofit is built, which shows which back end is in use.
        Log.log("using base url %s", baseUrl);
        // createWithScheduler makes every Rx call from these APIs subscribe on the computation
        // scheduler, so callers still need observeOn to handle results on another thread. The
        // supplied Gson handles all request and response bodies, so any adapters registered on it
        // apply to every API.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Rx2Schedulers.computationScheduler()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * retrofit.create returns a dynamic proxy for the interface. A malformed method annotation
     * throws IllegalArgumentException, at the latest on that method's first call.
     */
    @Singleton
    @LiveApi
    static ActivationApi provideActivationApi(Retrofit retrofit) {
        // Nothing here caches: each call makes a fresh proxy, though proxies from one Retrofit
        // share its client.
        return retrofit.create(ActivationApi.class);
    }

    @Singleton
    @LiveApi
    static AuthApi provideAuthApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    @Singleton
    @LiveApi
    static CategoriesApi provideCategoriesApi(Retrofit retrofit) {
        return retrofit.create(CategoriesApi.class);
    }

    @Singleton
    @LiveApi
    static ControlsApi provideControlsApi(Retrofit retrofit) {
        return retrofit.create(ControlsApi.class);
    }

    @Singleton
    @LiveApi
    static DevicesApi provideDevicesApi(Retrofit retrofit) {
        return retrofit.create(DevicesApi.class);
    }

    @Singleton
    @LiveApi
    static GroupsApi provideGroupsApi(Retrofit retrofit) {
        return retrofit.create(GroupsApi.class);
    }

    @Singleton
    @LiveApi
    static HistoryApi provideHistoryApi(Retrofit retrofit) {
        return retrofit.create(HistoryApi.class);
    }

    @Singleton
    @LiveApi
    static LastKnownsApi provideLastKnownsApi(Retrofit retrofit) {
        return retrofit.create(LastKnownsApi.class);
    }

    @Singleton
    @LiveApi
    static MeApi provideMeApi(Retrofit retrofit) {
        return retrofit.create(MeApi.class);
    }
    
    @Singleton
    @LiveApi
    static OttApi provideOttApi(Retrofit retrofit) {
        return retrofit.create(OttApi.class);
    }

    @Singleton
    @LiveApi
    static OverviewApi provideOverviewApi(Retrofit retrofit) {
        return retrofit.create(OverviewApi.class);
    }

    @Singleton
    @LiveApi
    static PlacesApi providePlacesApi(Retrofit retrofit) {
        return retrofit.create(PlacesApi.class);
    }

    @Singleton
    @LiveApi
    static PoliciesApi providePoliciesApi(Retrofit retrofit) {
        return retrofit.create(PoliciesApi.class);
    }

    @Singleton
    @LiveApi
    static SystemApi provideSystemApi(Retrofit retrofit) {
        return retrofit.create(SystemApi.class);
    }

    @Singleton
    @LiveApi
    static TokensApi provideTokensApi(Retrofit retrofit) {
        return retrofit.create(TokensApi.class);
    }

    @Singleton
    @LiveApi
    static UsersApi provideUsersApi(Retrofit retrofit) {
        return retrofit.create(UsersApi.class);
    }

    @Singleton
    @LiveApi
    static VoipApi provideVoipApi(Retrofit retrofit) {
        // Requests from this client use the same connect and read limits as every other API here.
        return retrofit.create(VoipApi.class);
    }
}
