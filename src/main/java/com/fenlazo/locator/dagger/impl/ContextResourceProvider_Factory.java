/*
 * Dagger factory that builds a new ContextResourceProvider on every get call. It reads the Context
 * from the injected provider at that moment, and create is the static entry used to wire it into a
 * component.
 */
package com.fenlazo.locator.dagger.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextResourceProvider_Factory implements Factory<ContextResourceProvider> {
  private final Provider<Context> contextProvider;

  public ContextResourceProvider_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextResourceProvider get() {
    return new ContextResourceProvider(contextProvider.get());
  }

  public static Factory<ContextResourceProvider> create(Provider<Context> contextProvider) {
    return new ContextResourceProvider_Factory(contextProvider);
  }
}
