package com.fenlazo.contentfiltering.accessibility.listeners;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VpnConfigRepository on every get(); the component scopes it.
 */
public final class VpnConfigRepository_Factory implements Factory<VpnConfigRepository> {
  private final Provider<Context> contextProvider;

  public VpnConfigRepository_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VpnConfigRepository get() {
    return new VpnConfigRepository(contextProvider.get());
  }

  public static Factory<VpnConfigRepository> create(Provider<Context> contextProvider) {
    return new VpnConfigRepository_Factory(contextProvider);
  }
}
