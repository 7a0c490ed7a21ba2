/*
 * Produces the screen's view as the View interface by pulling a controller from its provider and
 * passing it through Module.provideView, with a null check on the result.
 */
package com.fenlazo.cni.contentfiltering.screens.reactivate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsReactivateContract_Module_ProvidesViewFactory implements Factory<AppControlsReactivateContract.View> {
  private final AppControlsReactivateContract.Module module;

  private final Provider<AppControlsReactivateController> controllerProvider;

  public AppControlsReactivateContract_Module_ProvidesViewFactory(AppControlsReactivateContract.Module module, Provider<AppControlsReactivateController> controllerProvider) {  
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled; a null provider otherwise surfaces at the first
    // get.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override 
  public final AppControlsReactivateContract.View get() {    
    // provideView returns the controller itself, so the View returned here is the controller
    // object the provider produced, not a wrapper around it.
    return Preconditions.checkNotNull(AppControlsReactivateContract.Module.provideView(controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppControlsReactivateContract.View> create(AppControlsReactivateContract.Module module, Provider<AppControlsReactivateController> controllerProvider) {  
    return new AppControlsReactivateContract_Module_ProvidesViewFactory(module, controllerProvider);
  }
}
