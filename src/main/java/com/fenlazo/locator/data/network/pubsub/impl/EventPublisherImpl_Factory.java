/*
 * Creates an EventPublisherImpl for dependency injection, calling every provider once per get()
 * and passing the results to the constructor; create() is the static way to build the factory.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.pubsub.PubSubGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventPublisherImpl_Factory implements Factory<EventPublisherImpl> {
  private final Provider<PubSubGateway> primaryGatewayProvider;
  private final Provider<PubSubGateway> secondaryGatewayProvider;
  private final Provider<OverviewDataManager> overviewDataManagerProvider;
  private final Provider<ConverterFactory> converterFactoryProvider;

  public EventPublisherImpl_Factory(Provider<PubSubGateway> primaryGatewayProvider,
      Provider<PubSubGateway> secondaryGatewayProvider,
      Provider<OverviewDataManager> overviewDataManagerProvider,
      Provider<ConverterFactory> converterFactoryProvider) {
    // The asserts only act when Java assertions are enabled.
    assert primaryGatewayProvider != null;
    this.primaryGatewayProvider = primaryGatewayProvider;
    assert secondaryGatewayProvider != null;
    this.secondaryGatewayProvider = secondaryGatewayProvider;
    assert overviewDataManagerProvider != null;
    this.overviewDataManagerProvider = overviewDataManagerProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public final EventPublisherImpl get() {
    // Both gateway providers have the same type, so argument order alone decides which gateway
    // becomes primary and which secondary; swapping them would route admin-channel events through
    // the other gateway.
    return new EventPublisherImpl(
        primaryGatewayProvider.get(),
        secondaryGatewayProvider.get(),
        overviewDataManagerProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<EventPublisherImpl> create(Provider<PubSubGateway> primaryGatewayProvider,
      Provider<PubSubGateway> secondaryGatewayProvider,
      Provider<OverviewDataManager> overviewDataManagerProvider,
      Provider<ConverterFactory> converterFactoryProvider) {
    // Arguments are forwarded in the constructor's order.
    return new EventPublisherImpl_Factory(primaryGatewayProvider, secondaryGatewayProvider, overviewDataManagerProvider, converterFactoryProvider);
  }
}
