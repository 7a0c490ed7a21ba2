/*
 * Builds an OnboardingServiceImpl for a Dagger graph. It takes the current-group and controls data
 * managers from the providers given at construction. Both providers are asked again on every get
 * call, so whether managers are shared between instances depends on how those providers are
 * scoped.
 */
package com.fenlazo.locator.bizlogic.controls.impl;

import com.fenlazo.locator.data.manager.ControlsDataManager;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingServiceImpl_Factory implements Factory<OnboardingServiceImpl> {
  private final Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;

  private final Provider<ControlsDataManager> controlsDataManagerProvider;

  public OnboardingServiceImpl_Factory(
      Provider<CurrentGroupDataManager> currentGroupDataManagerProvider,
      Provider<ControlsDataManager> controlsDataManagerProvider) {
    // Java asserts run only when the JVM enables them; without that, a null provider is stored and
    // the first get throws a NullPointerException.
    assert currentGroupDataManagerProvider != null;
    this.currentGroupDataManagerProvider = currentGroupDataManagerProvider;
    assert controlsDataManagerProvider != null;
    this.controlsDataManagerProvider = controlsDataManagerProvider;
  }

  @Override
  public OnboardingServiceImpl get() {
    // The argument order must match the constructor: current-group manager first, then controls
    // manager.
    return new OnboardingServiceImpl(
        currentGroupDataManagerProvider.get(), controlsDataManagerProvider.get());
  }

  /**
   * Static entry point; it behaves the same as the constructor.
   */
  public static Factory<OnboardingServiceImpl> create(
      Provider<CurrentGroupDataManager> currentGroupDataManagerProvider,
      Provider<ControlsDataManager> controlsDataManagerProvider) {
    return new OnboardingServiceImpl_Factory(
        currentGroupDataManagerProvider, controlsDataManagerProvider);
  }
}
