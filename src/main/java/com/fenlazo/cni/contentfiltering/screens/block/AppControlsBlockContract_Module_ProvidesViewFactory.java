/*
 * Exposes the injected AppControlsBlockController as the screen's View contract. get() obtains a
 * controller from controllerProvider, returns it unchanged through Module.providesView and throws
 * a NullPointerException if the result is null. Whether calls share one controller depends on what
 * controllerProvider returns.
 */
package com.fenlazo.cni.contentfiltering.screens.block;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsBlockContract_Module_ProvidesViewFactory
  implements Factory<AppControlsBlockContract.View> {
  private final AppControlsBlockContract.Module module;
  
  private final Provider<AppControlsBlockController> controllerProvider;
  
  public AppControlsBlockContract_Module_ProvidesViewFactory(AppControlsBlockContract.Module module, Provider<AppControlsBlockController> controllerProvider) {  
    assert module != null;
    this.module = module;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }
  
  @Override 
  public final AppControlsBlockContract.View get() {  
    return Preconditions.checkNotNull(AppControlsBlockContract.Module.providesView(controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create is the static entry point that wires this factory; it performs no checks beyond the
   * constructor's asserts.
   */
  public static Factory<AppControlsBlockContract.View> create(AppControlsBlockContract.Module module, Provider<AppControlsBlockController> controllerProvider) {  
    return new AppControlsBlockContract_Module_ProvidesViewFactory(module, controllerProvider);
  }
}
