/*
 * Creates the Retrofit client and builds DeviceService from two API interfaces that Retrofit
 * creates, with both bindings marked singleton. createRetrofit takes its base URL from the binding
 * named baseUrl, while the baseUrl field is read by the base URL factory.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.fenlazo.contentfiltering.api.DeviceApi;
import com.fenlazo.contentfiltering.api.DeviceConfigApi;
import com.fenlazo.contentfiltering.app.service.DeviceService;
import com.fenlazo.contentfiltering.app.service.impl.DeviceServiceImpl;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ServiceModule {

    final String baseUrl;

    /**
     * Stores the URL that ServiceModule_ProvideBaseUrlFactory returns; if it is null, that
     * factory's get() throws NullPointerException.
     */
    public ServiceModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    static Retrofit createRetrofit(@Named("baseUrl") String baseUrl) {
        // client timeouts of 20 and 30 seconds
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // The call adapter makes API methods return RxJava2 types, and response bodies are parsed
        // with a default Gson instance.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.Hm()))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(httpClient.build())
                .baseUrl(baseUrl)
                .build();
    }

    @Provides
    @Singleton
    static DeviceService createDeviceService(Retrofit retrofit) {
        // Both API interfaces come from the same Retrofit, so they share its base URL, timeouts
        // and converters.
        return new DeviceServiceImpl(retrofit.create(DeviceApi.class), retrofit.create(DeviceConfigApi.class));
    }
}
