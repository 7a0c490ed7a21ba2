/*
 * Builds AppControlsSetupController for dependency injection. Each get() takes a presenter and a
 * toolbar handler from their providers and passes them to the injected constructor. It then runs
 * the members injector over the new instance. Nothing is cached here, so every call constructs a
 * new controller.
 */
package com.fenlazo.cni.contentfiltering.screens.setup;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsSetupController_Factory implements Factory<AppControlsSetupController> {
  private final MembersInjector<AppControlsSetupController> membersInjector;

  private final Provider<AppControlsSetupContract.Presenter> presenterProvider;

  private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

  public AppControlsSetupController_Factory(
      MembersInjector<AppControlsSetupController> membersInjector, 
      Provider<AppControlsSetupContract.Presenter> presenterProvider, 
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarStateHandlerProvider != null;
    this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
  }

  @Override
  public final AppControlsSetupController get() {
    // The constructor runs first and member injection second, so injected fields are filled after
    // the constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsSetupController(
            presenterProvider.get(), toolbarStateHandlerProvider.get()));
  }

  /**
   * Static counterpart of the constructor that returns the result typed as the Factory interface.
   */
  public static Factory<AppControlsSetupController> create(
      MembersInjector<AppControlsSetupController> membersInjector, 
      Provider<AppControlsSetupContract.Presenter> presenterProvider, 
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
    return new AppControlsSetupController_Factory(
        membersInjector, presenterProvider, toolbarStateHandlerProvider);
  }
}
