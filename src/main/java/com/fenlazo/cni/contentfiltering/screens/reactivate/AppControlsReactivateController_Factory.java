/*
 * Builds a controller by taking one presenter and one toolbar handler from their providers and
 * calling the injecting constructor. The members injector then fills any injected fields. The
 * providers are read on every get, so each call yields a new controller. Whether that controller
 * shares a presenter with earlier ones depends on the presenter provider.
 */
package com.fenlazo.cni.contentfiltering.screens.reactivate;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsReactivateController_Factory implements Factory<AppControlsReactivateController> {
  private final MembersInjector<AppControlsReactivateController> membersInjector;

  private final Provider<AppControlsReactivateContract.Presenter> presenterProvider;

  private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

  public AppControlsReactivateController_Factory(MembersInjector<AppControlsReactivateController> membersInjector, Provider<AppControlsReactivateContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {  
    // Each assert runs only when assertions are enabled, so null providers otherwise fail at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarStateHandlerProvider != null;
    this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
  }

  @Override 
  public final AppControlsReactivateController get() {    
    // The presenter is resolved before the toolbar handler, and member injection runs only after
    // construction, so injected fields are not yet set inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new AppControlsReactivateController(presenterProvider.get(), toolbarStateHandlerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same three arguments.
   */
  public static Factory<AppControlsReactivateController> create(MembersInjector<AppControlsReactivateController> membersInjector, Provider<AppControlsReactivateContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {  
    return new AppControlsReactivateController_Factory(membersInjector, presenterProvider, toolbarStateHandlerProvider);
  }
}
