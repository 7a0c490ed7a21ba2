/*
 * Builds AppControlsBlockController instances for Dagger. Each get() pulls a presenter and a
 * toolbar state handler from their providers, calls the injected constructor with them, and then
 * lets membersInjector apply any field or method injection to the new object before returning it.
 * Every call creates a fresh controller; only the dependencies may be shared, depending on their
 * providers.
 */
package com.fenlazo.cni.contentfiltering.screens.block;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsBlockController_Factory
  implements Factory<AppControlsBlockController> {
  private final MembersInjector<AppControlsBlockController> membersInjector;
  
  private final Provider<AppControlsBlockContract.Presenter> presenterProvider;
  
  private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;
  
  public AppControlsBlockController_Factory(MembersInjector<AppControlsBlockController> membersInjector,
      Provider<AppControlsBlockContract.Presenter> presenterProvider,
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {  
    // Asserts apply only when Java assertions are enabled, so a null provider could otherwise be
    // stored and fail on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarStateHandlerProvider != null;
    this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
  }
  
  @Override 
  public final AppControlsBlockController get() {  
    return MembersInjectors.injectMembers(membersInjector, new AppControlsBlockController(presenterProvider.get(), toolbarStateHandlerProvider.get()));
  }

  public static Factory<AppControlsBlockController> create(MembersInjector<AppControlsBlockController> membersInjector,
      Provider<AppControlsBlockContract.Presenter> presenterProvider,
      Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {  
    return new AppControlsBlockController_Factory(membersInjector, presenterProvider, toolbarStateHandlerProvider);
  }
}
