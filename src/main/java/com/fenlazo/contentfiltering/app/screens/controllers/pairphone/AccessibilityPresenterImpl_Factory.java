/*
 * Dagger factory for the accessibility presenter. get() asks the automatic setup module, setup
 * state handler and analytics providers once each, in that order, and builds the presenter through
 * its injecting constructor. It passes the presenter through the members injector before returning
 * it. Every call produces a fresh presenter; any sharing must come from the providers or the
 * component around this factory.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone;

import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AccessibilityPresenterImpl from its three providers, then runs member injection on it.
 */
public final class AccessibilityPresenterImpl_Factory implements Factory<AccessibilityPresenterImpl> {
  private final MembersInjector<AccessibilityPresenterImpl> membersInjector;

  private final Provider<AutomaticSetupModule> automaticSetupModuleProvider;

  private final Provider<SetupStateHandler> setupStateHandlerProvider;

  private final Provider<ProvisioningEvents> analyticsEventProvider;

  public AccessibilityPresenterImpl_Factory(
      MembersInjector<AccessibilityPresenterImpl> membersInjector,
      Provider<AutomaticSetupModule> automaticSetupModuleProvider,
      Provider<SetupStateHandler> setupStateHandlerProvider,
      Provider<ProvisioningEvents> analyticsEventProvider) {
    // These null checks hold only with assertions enabled; otherwise a missing provider fails with
    // a NullPointerException when get() first calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert automaticSetupModuleProvider != null;
    this.automaticSetupModuleProvider = automaticSetupModuleProvider;
    assert setupStateHandlerProvider != null;
    this.setupStateHandlerProvider = setupStateHandlerProvider;
    assert analyticsEventProvider != null;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  @Override
  public AccessibilityPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccessibilityPresenterImpl(
            automaticSetupModuleProvider.get(),
            setupStateHandlerProvider.get(),
            analyticsEventProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments in the same order.
   */
  public static Factory<AccessibilityPresenterImpl> create(
      MembersInjector<AccessibilityPresenterImpl> membersInjector,
      Provider<AutomaticSetupModule> automaticSetupModuleProvider,
      Provider<SetupStateHandler> setupStateHandlerProvider,
      Provider<ProvisioningEvents> analyticsEventProvider) {
    return new AccessibilityPresenterImpl_Factory(
        membersInjector, automaticSetupModuleProvider, setupStateHandlerProvider, analyticsEventProvider);
  }
}
