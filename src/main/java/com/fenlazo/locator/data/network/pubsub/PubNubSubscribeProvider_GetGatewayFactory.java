/*
 * Dagger factory for the @Primitive PubSubGateway binding. Its get() takes a gateway from
 * gatewayProvider and passes it through the static providePrimitiveGateway, which returns its
 * argument. A null result is rejected.
 */
package com.fenlazo.locator.data.network.pubsub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PubNubSubscribeProvider_GetGatewayFactory implements Factory<PubSubGateway> {
  private final PubNubSubscribeProvider subscribeProvider;

  private final Provider<PubSubGateway> gatewayProvider;

  public PubNubSubscribeProvider_GetGatewayFactory(
      PubNubSubscribeProvider subscribeProvider, Provider<PubSubGateway> gatewayProvider) {
    assert subscribeProvider != null;
    this.subscribeProvider = subscribeProvider;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public final PubSubGateway get() {
    // checkNotNull throws NullPointerException with this message when gatewayProvider yields null,
    // since providePrimitiveGateway returns its argument unchanged.
    return Preconditions.checkNotNull(
        PubNubSubscribeProvider.providePrimitiveGateway(gatewayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PubSubGateway> create(
      PubNubSubscribeProvider subscribeProvider, Provider<PubSubGateway> gatewayProvider) {
    return new PubNubSubscribeProvider_GetGatewayFactory(subscribeProvider, gatewayProvider);
  }
}
