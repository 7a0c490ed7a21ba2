package com.fenlazo.locator.data.network.pubsub;

import dagger.a.c;
import dagger.a.g;

import javax.inject.Provider;

public final class PubNubSubscribeProvider_GetGatewayFactory implements c<PubSubGateway> {
  private final PubNubSubscribeProvider subscribeProvider;

  private final Provider<PubSubGateway> gatewayProvider;

  public PubNubSubscribeProvider_GetGatewayFactory(
      PubNubSubscribeProvider subscribeProvider, Provider<PubSubGateway> gatewayProvider) {
    // These asserts run only with assertions enabled.
    assert subscribeProvider != null;
    this.subscribeProvider = subscribeProvider;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public final PubSubGateway get() {
    // Each get() asks gatewayProvider anew and passes its gateway through providePrimitiveGateway;
    // the result must not be null.
    return g.checkNotNull(
        PubNubSubscribeProvider.providePrimitiveGateway(gatewayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c<PubSubGateway> create(
      PubNubSubscribeProvider subscribeProvider, Provider<PubSubGateway> gatewayProvider) {
    return new PubNubSubscribeProvider_GetGatewayFactory(subscribeProvider, gatewayProvider);
  }
}
