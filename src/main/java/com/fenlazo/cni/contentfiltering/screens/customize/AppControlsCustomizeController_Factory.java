/*
 * Builds AppControlsCustomizeController for Dagger. Each get() constructs a new controller from
 * the presenter and ToolbarStateHandler returned by the two providers, then runs member injection
 * on it before returning. Only the injecting constructor is used here, so the Bundle constructor
 * path is never taken by this factory.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsCustomizeController_Factory implements Factory<AppControlsCustomizeController> {
  private final MembersInjector<AppControlsCustomizeController> membersInjector;

  private final Provider<AppControlsCustomizeContract.Presenter> presenterProvider;

  private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

  public AppControlsCustomizeController_Factory(MembersInjector<AppControlsCustomizeController> membersInjector, Provider<AppControlsCustomizeContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarStateHandlerProvider != null;
    this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
  }

  @Override
  public AppControlsCustomizeController get() {
    // The presenter passed in is whatever the contract Presenter provider returns.
    // setRetainViewMode runs inside the constructor, before member injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsCustomizeController(
            presenterProvider.get(), toolbarStateHandlerProvider.get()));
  }

  public static Factory<AppControlsCustomizeController> create(MembersInjector<AppControlsCustomizeController> membersInjector, Provider<AppControlsCustomizeContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {  
    return new AppControlsCustomizeController_Factory(membersInjector, presenterProvider, toolbarStateHandlerProvider);
  }
}
