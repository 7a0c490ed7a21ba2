/*
 * Creates AdminServiceImpl for the dependency graph, keeping one provider per constructor argument
 * and building a new service from them on every get().
 */
package com.fenlazo.locator.bizlogic.admin.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.data.manager.AdminInfoDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminServiceImpl_Factory implements Factory<AdminServiceImpl> {
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<AdminInfoDataManager> adminInfoDataManagerProvider;

  public AdminServiceImpl_Factory(
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<AdminInfoDataManager> adminInfoDataManagerProvider) {
    // Runs only with assertions enabled; otherwise a null provider is kept and not noticed until
    // get() calls it.
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert adminInfoDataManagerProvider != null;
    this.adminInfoDataManagerProvider = adminInfoDataManagerProvider;
  }

  @Override
  public AdminServiceImpl get() {
    // Argument order must match the constructor: the current group and user service first, the
    // admin info manager second.
    return new AdminServiceImpl(
        currentGroupAndUserServiceProvider.get(), adminInfoDataManagerProvider.get());
  }

  public static Factory<AdminServiceImpl> create(
        Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
        Provider<AdminInfoDataManager> adminInfoDataManagerProvider) {
    // Does the same as the constructor, returned as the Factory interface.
    return new AdminServiceImpl_Factory(
        currentGroupAndUserServiceProvider, adminInfoDataManagerProvider);
  }
}
