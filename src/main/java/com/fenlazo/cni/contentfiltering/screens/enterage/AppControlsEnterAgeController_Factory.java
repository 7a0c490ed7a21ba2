/*
 * Dagger factory that builds AppControlsEnterAgeController from three providers, then runs the
 * members injector on the new instance. create is a static shorthand for the constructor, and each
 * get call returns a new controller.
 */
package com.fenlazo.cni.contentfiltering.screens.enterage;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsEnterAgeController_Factory implements Factory<AppControlsEnterAgeController> {
  private final MembersInjector<AppControlsEnterAgeController> membersInjector;

  private final Provider<AppControlsEnterAgeContract.Presenter> presenterProvider;

  private final Provider<UiStateHandler> uiStateHandlerProvider;

  private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

  public AppControlsEnterAgeController_Factory(
      MembersInjector<AppControlsEnterAgeController> membersInjector,
      Provider<AppControlsEnterAgeContract.Presenter> presenterProvider,
      Provider<UiStateHandler> uiStateHandlerProvider,
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert uiStateHandlerProvider != null;
    this.uiStateHandlerProvider = uiStateHandlerProvider;
    assert toolbarStateHandlerProvider != null;
    this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
  }

  @Override
  public final AppControlsEnterAgeController get() {
    // Every provider is queried on each call, so any sharing of instances is up to the providers.
    // Constructor injection happens first, then membersInjector completes the instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsEnterAgeController(
            presenterProvider.get(), uiStateHandlerProvider.get(), toolbarStateHandlerProvider.get()));
  }

  /**
   * Same as calling the constructor, returned through the Factory interface.
   */
  public static Factory<AppControlsEnterAgeController> create(
      MembersInjector<AppControlsEnterAgeController> membersInjector,
      Provider<AppControlsEnterAgeContract.Presenter> presenterProvider,
      Provider<UiStateHandler> uiStateHandlerProvider,
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
    return new AppControlsEnterAgeController_Factory(
        membersInjector, presenterProvider, uiStateHandlerProvider, toolbarStateHandlerProvider);
  }
}
