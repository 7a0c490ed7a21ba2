/*
 * Builds a PauseInternetServiceImpl for a Dagger graph. It takes the current-group and controls
 * data managers from the providers given at construction. Each get call asks both providers again,
 * so a new service is created every time, while the managers are shared only if their providers
 * return shared instances.
 */
package com.fenlazo.locator.bizlogic.controls.impl;

import com.fenlazo.locator.data.manager.ControlsDataManager;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PauseInternetServiceImpl_Factory implements Factory<PauseInternetServiceImpl> {
  private final Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;

  private final Provider<ControlsDataManager> controlsDataManagerProvider;

  public PauseInternetServiceImpl_Factory(
      Provider<CurrentGroupDataManager> currentGroupDataManagerProvider,
      Provider<ControlsDataManager> controlsDataManagerProvider) {
    // Asserts are checked only when the JVM enables them; otherwise a null provider is kept and
    // fails on the first get.
    assert currentGroupDataManagerProvider != null;
    this.currentGroupDataManagerProvider = currentGroupDataManagerProvider;
    assert controlsDataManagerProvider != null;
    this.controlsDataManagerProvider = controlsDataManagerProvider;
  }

  @Override
  public PauseInternetServiceImpl get() {
    // The argument order must match the constructor: current-group manager, then controls manager.
    return new PauseInternetServiceImpl(
        currentGroupDataManagerProvider.get(), controlsDataManagerProvider.get());
  }

  public static Factory<PauseInternetServiceImpl> create(
      Provider<CurrentGroupDataManager> currentGroupDataManagerProvider,
      Provider<ControlsDataManager> controlsDataManagerProvider) {
    return new PauseInternetServiceImpl_Factory(
        currentGroupDataManagerProvider, controlsDataManagerProvider);
  }
}
