package com.fenlazo.contentfiltering.accessibility.listeners;

import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VpnEventHelper on every get(); the component scopes it.
 */
public final class VpnEventHelper_Factory implements Factory<VpnEventHelper> {
  private final Provider<LibPreferences> libPreferencesProvider;

  public VpnEventHelper_Factory(Provider<LibPreferences> libPreferencesProvider) {
    assert libPreferencesProvider != null;
    this.libPreferencesProvider = libPreferencesProvider;
  }

  @Override
  public VpnEventHelper get() {
    return new VpnEventHelper(libPreferencesProvider.get());
  }

  public static Factory<VpnEventHelper> create(Provider<LibPreferences> libPreferencesProvider) {
    return new VpnEventHelper_Factory(libPreferencesProvider);
  }
}
