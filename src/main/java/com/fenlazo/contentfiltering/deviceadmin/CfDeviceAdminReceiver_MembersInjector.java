/*
 * Writes a LibPreferences from the provider into the receiver's field. The receiver asks for
 * injection only while that field is still null, so normally this runs once per receiver object. A
 * null receiver is rejected before the provider is asked.
 */
package com.fenlazo.contentfiltering.deviceadmin;

import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CfDeviceAdminReceiver's preferences from their provider on each injection.
 */
public final class CfDeviceAdminReceiver_MembersInjector implements MembersInjector<CfDeviceAdminReceiver> {
  private final Provider<LibPreferences> libPreferencesProvider;

  public CfDeviceAdminReceiver_MembersInjector(Provider<LibPreferences> libPreferencesProvider) {
    assert libPreferencesProvider != null;
    this.libPreferencesProvider = libPreferencesProvider;
  }

  public static MembersInjector<CfDeviceAdminReceiver> create(
      Provider<LibPreferences> libPreferencesProvider) {
    return new CfDeviceAdminReceiver_MembersInjector(libPreferencesProvider);
  }

  @Override
  public void injectMembers(CfDeviceAdminReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is protected, so this direct write relies on sharing the receiver's package.
    instance.libPreferences = libPreferencesProvider.get();
  }
}
