/*
 * Sets GcmMessageConverter's converterFactory field from the stored provider. create wraps a
 * provider so the injector component can build one of these.
 */
package com.fenlazo.locator.data.converter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmMessageConverter_MembersInjector implements MembersInjector<GcmMessageConverter> {
  private final Provider<ConverterFactory> converterFactoryProvider;

  public GcmMessageConverter_MembersInjector(Provider<ConverterFactory> converterFactoryProvider) {
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public void injectMembers(GcmMessageConverter instance) {
    // A null target is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so with ConverterFactory_Factory each target gets its
    // own ConverterFactory.
    instance.converterFactory = converterFactoryProvider.get();
  }

  public static MembersInjector<GcmMessageConverter> create(Provider<ConverterFactory> converterFactoryProvider) {

    return new GcmMessageConverter_MembersInjector(converterFactoryProvider);
  }
}
