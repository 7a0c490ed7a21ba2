/*
 * Supplies DeviceService by taking a Retrofit from its provider and passing it to
 * ServiceModule.createDeviceService. The static proxy does the same for a caller that already
 * holds the arguments.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.service.DeviceService;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideDeviceServiceFactory implements Factory<DeviceService> {
  private final ServiceModule serviceModule;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DataStore> dataStoreProvider;

  public ServiceModule_ProvideDeviceServiceFactory(
      ServiceModule serviceModule,
      Provider<Retrofit> retrofitProvider,
      Provider<DataStore> dataStoreProvider) {
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeviceService get() {
    // Each get() asks the Retrofit provider again, so whether callers share one Retrofit depends
    // on how that provider is wrapped.
    Retrofit retrofit = retrofitProvider.get();
    dataStoreProvider.get();
    // The null check cannot fail here, because createDeviceService always returns a new
    // DeviceServiceImpl.
    return Preconditions.checkNotNull(
        ServiceModule.createDeviceService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceService> create(
      ServiceModule serviceModule,
      Provider<Retrofit> retrofitProvider,
      Provider<DataStore> dataStoreProvider) {
    return new ServiceModule_ProvideDeviceServiceFactory(
        serviceModule, retrofitProvider, dataStoreProvider);
  }

  /**
   * Builds the service directly from the given Retrofit and skips the null check that get()
   * performs.
   */
  public static DeviceService proxyProvideDeviceService(
      ServiceModule instance, Retrofit retrofit, DataStore dataStore) {
    return ServiceModule.createDeviceService(retrofit);
  }
}
