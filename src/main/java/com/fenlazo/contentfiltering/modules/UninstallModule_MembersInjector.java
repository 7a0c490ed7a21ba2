/*
 * Fills UninstallModule's libPreferences and devicePolicyManager fields from two stored providers.
 * Each injectMembers call takes a value from each provider through get(), and UninstallModule's
 * methods depend on both fields, so injection has to finish before any of them is called.
 */
package com.fenlazo.contentfiltering.modules;

import android.app.admin.DevicePolicyManager;

import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UninstallModule_MembersInjector implements MembersInjector<UninstallModule> {
  private final Provider<LibPreferences> libPreferencesProvider;
  private final Provider<DevicePolicyManager> devicePolicyManagerProvider;

  public UninstallModule_MembersInjector(
      Provider<LibPreferences> libPreferencesProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider) {  
    // These asserts run only when Java assertions are on, so with them off null providers get
    // through here.
    assert libPreferencesProvider != null;
    this.libPreferencesProvider = libPreferencesProvider;
    assert devicePolicyManagerProvider != null;
    this.devicePolicyManagerProvider = devicePolicyManagerProvider;
  }

  public static MembersInjector<UninstallModule> create(
      Provider<LibPreferences> libPreferencesProvider,
      Provider<DevicePolicyManager> devicePolicyManagerProvider) {
    return new UninstallModule_MembersInjector(
        libPreferencesProvider, devicePolicyManagerProvider);
  }

  @Override
  public final void injectMembers(UninstallModule instance) {
    if (instance == null) {
      // A null target is rejected before either provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }instance.libPreferences = libPreferencesProvider.get();
    // Each field is filled from its own provider, libPreferences first and then
    // devicePolicyManager.
    instance.devicePolicyManager = devicePolicyManagerProvider.get();
  }
}
