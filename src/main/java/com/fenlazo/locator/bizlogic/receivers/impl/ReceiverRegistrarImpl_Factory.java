/*
 * Dagger factory that creates a new ReceiverRegistrarImpl on each get. It passes in whatever
 * ReceiversProvider its stored Provider returns at that moment.
 */
package com.fenlazo.locator.bizlogic.receivers.impl;

import com.fenlazo.locator.bizlogic.receivers.ReceiversProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiverRegistrarImpl_Factory implements Factory<ReceiverRegistrarImpl> {
  private final Provider<ReceiversProvider> receiversProviderProvider;

  public ReceiverRegistrarImpl_Factory(Provider<ReceiversProvider> receiversProviderProvider) {
    // This check runs only with JVM assertions enabled.
    assert receiversProviderProvider != null;
    this.receiversProviderProvider = receiversProviderProvider;
  }

  @Override
  public ReceiverRegistrarImpl get() {
    return new ReceiverRegistrarImpl(receiversProviderProvider.get());
  }

  public static Factory<ReceiverRegistrarImpl> create(
      Provider<ReceiversProvider> receiversProviderProvider) {
    return new ReceiverRegistrarImpl_Factory(receiversProviderProvider);
  }
}
