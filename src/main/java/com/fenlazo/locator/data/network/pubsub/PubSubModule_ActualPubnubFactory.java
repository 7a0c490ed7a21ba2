/*
 * Dagger factory for the b_2 client. Each get() calls PubSubModule.createPubNub, which builds a
 * new client and replaces the AppTime clock, and then rejects a null result.
 */
package com.fenlazo.locator.data.network.pubsub;

import com.pubnub.api.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PubSubModule_ActualPubnubFactory implements Factory<b_2> {
  private final PubSubModule module;

  public PubSubModule_ActualPubnubFactory(PubSubModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final b_2 get() {
    // Repeated get() calls therefore yield separate clients.
    return Preconditions.checkNotNull(
        PubSubModule.createPubNub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<b_2> create(PubSubModule module) {
    return new PubSubModule_ActualPubnubFactory(module);
  }
}
