/*
 * Builds a ConnectionHelper for dependency injection: each get() call creates a new instance from
 * whatever gateway the provider returns at that moment, and create() is the static way to wrap a
 * provider.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.network.pubsub.PubSubGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionHelper_Factory implements Factory<ConnectionHelper> {
  private final Provider<PubSubGateway> gatewayProvider;

  public ConnectionHelper_Factory(Provider<PubSubGateway> gatewayProvider) {
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public final ConnectionHelper get() {
    return new ConnectionHelper(gatewayProvider.get());
  }

  public static Factory<ConnectionHelper> create(Provider<PubSubGateway> gatewayProvider) {
    return new ConnectionHelper_Factory(gatewayProvider);
  }
}
