/*
 * Sets CameraModule's devicePolicyManager from a stored provider. Every camera query and policy
 * change in CameraModule goes through this field, so injection has to run before any of them.
 */
package com.fenlazo.contentfiltering.modules;

import android.app.admin.DevicePolicyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraModule_MembersInjector implements MembersInjector<CameraModule> {
  private final Provider<DevicePolicyManager> devicePolicyManagerProvider;

  public CameraModule_MembersInjector(
      Provider<DevicePolicyManager> devicePolicyManagerProvider) {  
    // The assert runs only when Java assertions are on; with them off a null provider is stored
    // unchecked.
    assert devicePolicyManagerProvider != null;
    this.devicePolicyManagerProvider = devicePolicyManagerProvider;
  }

  public static MembersInjector<CameraModule> create(
      Provider<DevicePolicyManager> devicePolicyManagerProvider) {
    return new CameraModule_MembersInjector(
        devicePolicyManagerProvider);
  }

  @Override
  public final void injectMembers(CameraModule instance) {
    if (instance == null) {
      // A null target is rejected before the provider's get() is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }instance.devicePolicyManager = devicePolicyManagerProvider.get();
  }
}
