/*
 * Supplies PushMessageFactory for injection. get() builds a new instance on each call from the
 * provider's current ConverterFactory, and newPushMessageFactory() does the same from a value
 * passed in. It shares the package because the target class and its constructor are
 * package-private.
 */
package com.fenlazo.locator.data.network.pubsub.impl.message.push;

import com.fenlazo.locator.data.converter.ConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMessageFactory_Factory implements Factory<PushMessageFactory> {
  private final Provider<ConverterFactory> converterFactoryProvider;

  public PushMessageFactory_Factory(Provider<ConverterFactory> converterFactoryProvider) {
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public final PushMessageFactory get() {
    return new PushMessageFactory(converterFactoryProvider.get());
  }

  public static Factory<PushMessageFactory> create(Provider<ConverterFactory> converterFactoryProvider) {
    return new PushMessageFactory_Factory(converterFactoryProvider);
  }

  public static PushMessageFactory newPushMessageFactory(ConverterFactory converterFactory) {
    return new PushMessageFactory(converterFactory);
  }
}
