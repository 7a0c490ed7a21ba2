/*
 * Dagger factory that builds LocationStreamControllerImpl from providers of the Android Context,
 * the admin service and the permission state provider. get() creates a new controller on each
 * call, so each controller has its own publishing flag, start time and disposable.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import android.content.Context;

import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.presentation.addfamily.PermissionStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationStreamControllerImpl_Factory implements Factory<LocationStreamControllerImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<AdminService> adminServiceProvider;
  private final Provider<PermissionStateProvider> permissionStateProvider;
  public LocationStreamControllerImpl_Factory(Provider<Context> contextProvider, Provider<AdminService> adminServiceProvider, Provider<PermissionStateProvider> permissionStateProvider) {
    // These asserts apply only when assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert adminServiceProvider != null;
    this.adminServiceProvider = adminServiceProvider;
    assert permissionStateProvider != null;
    this.permissionStateProvider = permissionStateProvider;
  }

  @Override
  public final LocationStreamControllerImpl get() {
    // The providers are queried in constructor order: context, admin service, permission provider.
    return new LocationStreamControllerImpl(
        contextProvider.get(), adminServiceProvider.get(), permissionStateProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<LocationStreamControllerImpl> create(Provider<Context> contextProvider, Provider<AdminService> adminServiceProvider, Provider<PermissionStateProvider> permissionStateProvider) {  
    return new LocationStreamControllerImpl_Factory(contextProvider, adminServiceProvider, permissionStateProvider);
  }
}
