/*
 * Dagger factory that builds a new AppControlsMoreInfoController on each get(). It uses the
 * provided Presenter and ToolbarStateHandler, so the injected constructor runs and sets the retain
 * mode. The members injector is then applied before the controller is returned.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppControlsMoreInfoController_Factory implements Factory<AppControlsMoreInfoController> {
  private final MembersInjector<AppControlsMoreInfoController> membersInjector;

  private final Provider<AppControlsMoreInfoContract.Presenter> presenterProvider;

  private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

  public AppControlsMoreInfoController_Factory(
      MembersInjector<AppControlsMoreInfoController> membersInjector,
      Provider<AppControlsMoreInfoContract.Presenter> presenterProvider,
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
    // Null arguments are caught here only when JVM assertions are enabled; otherwise a null
    // provider surfaces as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarStateHandlerProvider != null;
    this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
  }

  @Override
  public final AppControlsMoreInfoController get() {
    // Providers are read in constructor order, presenter first, then the toolbar handler, once per
    // call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsMoreInfoController(presenterProvider.get(), toolbarStateHandlerProvider.get()));
  }

  public static Factory<AppControlsMoreInfoController> create(
      MembersInjector<AppControlsMoreInfoController> membersInjector,
      Provider<AppControlsMoreInfoContract.Presenter> presenterProvider,
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
    return new AppControlsMoreInfoController_Factory(
        membersInjector, presenterProvider, toolbarStateHandlerProvider);
  }
}
