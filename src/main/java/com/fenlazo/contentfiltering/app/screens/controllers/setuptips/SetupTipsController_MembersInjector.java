/*
 * Fills the three injected fields of a SetupTipsController from their providers. injectMembers
 * sets all three in one call, while each static inject method sets a single field. Both write the
 * fields directly, which is why those fields are protected rather than private and this class
 * shares their package. Each call asks the provider again, so whether a field gets a shared object
 * or a new one depends on the provider.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.setuptips;

import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupTipsController_MembersInjector implements MembersInjector<SetupTipsController> {
  private final Provider<SetupStateHandler> setupStateHandlerProvider;

  private final Provider<AutomaticSetupModule> automaticSetupModuleProvider;

  private final Provider<ProvisioningEvents> analyticsEventProvider;

  public SetupTipsController_MembersInjector(
      Provider<SetupStateHandler> setupStateHandlerProvider,
      Provider<AutomaticSetupModule> automaticSetupModuleProvider,
      Provider<ProvisioningEvents> analyticsEventProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null provider fails later,
    // at get().
    assert setupStateHandlerProvider != null;
    this.setupStateHandlerProvider = setupStateHandlerProvider;
    assert automaticSetupModuleProvider != null;
    this.automaticSetupModuleProvider = automaticSetupModuleProvider;
    assert analyticsEventProvider != null;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  /**
   * Same as calling the constructor, offered as a static entry point.
   */
  public static MembersInjector<SetupTipsController> create(
      Provider<SetupStateHandler> setupStateHandlerProvider,
      Provider<AutomaticSetupModule> automaticSetupModuleProvider,
      Provider<ProvisioningEvents> analyticsEventProvider) {
    return new SetupTipsController_MembersInjector(
        setupStateHandlerProvider, automaticSetupModuleProvider, analyticsEventProvider);
  }

  @Override
  public void injectMembers(SetupTipsController instance) {
    // A null controller is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupStateHandler = setupStateHandlerProvider.get();
    instance.automaticSetupModule = automaticSetupModuleProvider.get();
    instance.analyticsEvent = analyticsEventProvider.get();
  }

  /**
   * Sets only this one field; the other two are left as they were.
   */
  public static void injectSetupStateHandler(
      SetupTipsController instance, Provider<SetupStateHandler> setupStateHandlerProvider) {
    instance.setupStateHandler = setupStateHandlerProvider.get();
  }

  public static void injectAutomaticSetupModule(
      SetupTipsController instance,
      Provider<AutomaticSetupModule> automaticSetupModuleProvider) {
    instance.automaticSetupModule = automaticSetupModuleProvider.get();
  }

  public static void injectAnalyticsEvent(
      SetupTipsController instance, Provider<ProvisioningEvents> analyticsEventProvider) {
    instance.analyticsEvent = analyticsEventProvider.get();
  }
}
