/*
 * Sets LockAppFeaturesModule's libPreferences field from a stored provider. LockAppFeaturesModule
 * writes to that preference store as soon as it is injected, so this has to run first.
 */
package com.fenlazo.contentfiltering.modules;

import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockAppFeaturesModule_MembersInjector implements MembersInjector<LockAppFeaturesModule> {
  private final Provider<LibPreferences> libPreferencesProvider;

  public LockAppFeaturesModule_MembersInjector(Provider<LibPreferences> libPreferencesProvider) {  
    // Assertions are checked only when enabled, so with them off a null provider is kept as given.
    assert libPreferencesProvider != null;
    this.libPreferencesProvider = libPreferencesProvider;
  }

  public static MembersInjector<LockAppFeaturesModule> create(
      Provider<LibPreferences> libPreferencesProvider) {
    return new LockAppFeaturesModule_MembersInjector(libPreferencesProvider);
  }

  @Override
  public final void injectMembers(LockAppFeaturesModule instance) {
    // A null target is rejected before the provider supplies a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }instance.libPreferences = libPreferencesProvider.get();
  }
}
