/*
 * Builds AppControlsPairingController instances for Dagger. It stores a members injector and two
 * providers, one for the presenter and one for the toolbar state handler. On get() it calls the
 * injected constructor with one value from each provider, then runs member injection on the
 * result.
 */
package com.fenlazo.cni.contentfiltering.screens.pairing;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsPairingController_Factory implements Factory<AppControlsPairingController> {
  private final MembersInjector<AppControlsPairingController> membersInjector;

  private final Provider<AppControlsPairingContract.Presenter> presenterProvider;

  private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

  public AppControlsPairingController_Factory(
      MembersInjector<AppControlsPairingController> membersInjector,
      Provider<AppControlsPairingContract.Presenter> presenterProvider,
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
    // Null checks happen only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarStateHandlerProvider != null;
    this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
  }

  @Override
  public final AppControlsPairingController get() {
    // Each call creates a new controller.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsPairingController(presenterProvider.get(), toolbarStateHandlerProvider.get()));
  }

  public static Factory<AppControlsPairingController> create(
      MembersInjector<AppControlsPairingController> membersInjector,
      Provider<AppControlsPairingContract.Presenter> presenterProvider,
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
    // Static entry point; it simply wraps the constructor.
    return new AppControlsPairingController_Factory(membersInjector, presenterProvider, toolbarStateHandlerProvider);
  }
}
