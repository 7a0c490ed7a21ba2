package com.fenlazo.locator.bizlogic.receivers.impl;

import dagger.a.c;

public final class ReceiversProviderImpl_Factory implements c<ReceiversProviderImpl> {
  /**
   * One stateless factory is shared, but get() still returns a new ReceiversProviderImpl each
   * time.
   */
  private static final ReceiversProviderImpl_Factory INSTANCE = new ReceiversProviderImpl_Factory();

  @Override
  public ReceiversProviderImpl get() {
    return new ReceiversProviderImpl();
  }

  public static c<ReceiversProviderImpl> create() {
    return INSTANCE;
  }
}
