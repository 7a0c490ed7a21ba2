/*
 * Adapts the presenter implementation to the contract's Presenter type for Dagger. get() takes an
 * AppControlsCustomizePresenterImpl from its provider and passes it through
 * Module.providePresenter, which returns the same object. Anything asking for Presenter therefore
 * receives that implementation instance.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsCustomizeContract_Module_ProvidesPresenterFactory implements Factory<AppControlsCustomizeContract.Presenter> {
  private final AppControlsCustomizeContract.Module module;

  private final Provider<AppControlsCustomizePresenterImpl> presenterProvider;

  public AppControlsCustomizeContract_Module_ProvidesPresenterFactory(AppControlsCustomizeContract.Module module, Provider<AppControlsCustomizePresenterImpl> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AppControlsCustomizeContract.Presenter get() {
    // A null from the implementation provider makes checkNotNull throw NullPointerException, so
    // null is never passed on to whatever depends on Presenter.
    return Preconditions.checkNotNull(AppControlsCustomizeContract.Module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppControlsCustomizeContract.Presenter> create(AppControlsCustomizeContract.Module module, Provider<AppControlsCustomizePresenterImpl> presenterProvider) {  
    return new AppControlsCustomizeContract_Module_ProvidesPresenterFactory(module, presenterProvider);
  }
}
