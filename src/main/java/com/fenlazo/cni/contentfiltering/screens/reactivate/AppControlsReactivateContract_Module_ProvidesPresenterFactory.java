/*
 * Produces the screen's presenter as the Presenter interface. Each get pulls a concrete presenter
 * from its provider, passes it through Module.providePresenter and checks that the result is not
 * null.
 */
package com.fenlazo.cni.contentfiltering.screens.reactivate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsReactivateContract_Module_ProvidesPresenterFactory implements Factory<AppControlsReactivateContract.Presenter> {
  private final AppControlsReactivateContract.Module module;

  private final Provider<AppControlsReactivatePresenterImpl> presenterProvider;

  public AppControlsReactivateContract_Module_ProvidesPresenterFactory(AppControlsReactivateContract.Module module, Provider<AppControlsReactivatePresenterImpl> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override 
  public final AppControlsReactivateContract.Presenter get() {    
    // This factory adds no caching, so whether repeated calls share one presenter depends entirely
    // on presenterProvider.
    return Preconditions.checkNotNull(AppControlsReactivateContract.Module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same non-null expectations on both arguments.
   */
  public static Factory<AppControlsReactivateContract.Presenter> create(AppControlsReactivateContract.Module module, Provider<AppControlsReactivatePresenterImpl> presenterProvider) {  
    return new AppControlsReactivateContract_Module_ProvidesPresenterFactory(module, presenterProvider);
  }
}
