/*
 * Adapts the injected presenter implementation to the Presenter contract type. Each get() asks
 * presenterProvider for an AppControlsBlockPresenterImpl, passes it through the static
 * Module.providesPresenter, which returns the same object, and throws a NullPointerException if
 * the result is null.
 */
package com.fenlazo.cni.contentfiltering.screens.block;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsBlockContract_Module_ProvidesPresenterFactory
  implements Factory<AppControlsBlockContract.Presenter> {
  private final AppControlsBlockContract.Module module;
  
  private final Provider<AppControlsBlockPresenterImpl> presenterProvider;
  
  public AppControlsBlockContract_Module_ProvidesPresenterFactory(AppControlsBlockContract.Module module, Provider<AppControlsBlockPresenterImpl> presenterProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, at get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  
  @Override 
  public final AppControlsBlockContract.Presenter get() {  
    return Preconditions.checkNotNull(AppControlsBlockContract.Module.providesPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppControlsBlockContract.Presenter> create(AppControlsBlockContract.Module module, Provider<AppControlsBlockPresenterImpl> presenterProvider) {  
    return new AppControlsBlockContract_Module_ProvidesPresenterFactory(module, presenterProvider);
  }
}
