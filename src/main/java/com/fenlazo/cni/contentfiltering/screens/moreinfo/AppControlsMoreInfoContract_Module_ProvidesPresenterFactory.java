/*
 * Dagger factory that exposes the concrete AppControlsMoreInfoPresenterImpl as the contract's
 * Presenter interface. It passes a newly provided instance through the static
 * Module.providePresenter.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsMoreInfoContract_Module_ProvidesPresenterFactory
    implements Factory<AppControlsMoreInfoContract.Presenter> {
  private final AppControlsMoreInfoContract.Module module;

  /**
   * Whether each get() yields a new presenter or a shared one depends on this provider.
   */
  private final Provider<AppControlsMoreInfoPresenterImpl> presenterProvider;

  public AppControlsMoreInfoContract_Module_ProvidesPresenterFactory(
      AppControlsMoreInfoContract.Module module,
      Provider<AppControlsMoreInfoPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final AppControlsMoreInfoContract.Presenter get() {
    // providePresenter returns its argument unchanged, so this check fails only when the presenter
    // provider yields null, throwing a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        AppControlsMoreInfoContract.Module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppControlsMoreInfoContract.Presenter> create(
      AppControlsMoreInfoContract.Module module,
      Provider<AppControlsMoreInfoPresenterImpl> presenterProvider) {
    return new AppControlsMoreInfoContract_Module_ProvidesPresenterFactory(
        module, presenterProvider);
  }
}
