/*
 * Dagger factory for ReceiversProviderImpl, which has no dependencies. Every create call returns
 * one shared factory, while each get still builds a new provider.
 */
package com.fenlazo.locator.bizlogic.receivers.impl;

import dagger.internal.Factory;

public final class ReceiversProviderImpl_Factory implements Factory<ReceiversProviderImpl> {
  private static final ReceiversProviderImpl_Factory INSTANCE = new ReceiversProviderImpl_Factory();

  @Override
  public ReceiversProviderImpl get() {
    return new ReceiversProviderImpl();
  }

  public static Factory<ReceiversProviderImpl> create() {
    return INSTANCE;
  }
}
