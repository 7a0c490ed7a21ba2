/*
 * Dagger factory that exposes the AppControlsMoreInfoController as the contract's View. It routes
 * a provided controller through the static Module.provideView.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsMoreInfoContract_Module_ProvidesViewFactory
    implements Factory<AppControlsMoreInfoContract.View> {
  private final AppControlsMoreInfoContract.Module module;

  /**
   * Whether each get() yields a new controller or a shared one depends on this provider.
   */
  private final Provider<AppControlsMoreInfoController> controllerProvider;

  public AppControlsMoreInfoContract_Module_ProvidesViewFactory(
      AppControlsMoreInfoContract.Module module,
      Provider<AppControlsMoreInfoController> controllerProvider) {
    assert module != null;
    this.module = module;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public final AppControlsMoreInfoContract.View get() {
    // provideView returns the controller unchanged, so a NullPointerException with this message is
    // thrown only if the controller provider yields null.
    return Preconditions.checkNotNull(
        AppControlsMoreInfoContract.Module.provideView(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppControlsMoreInfoContract.View> create(
      AppControlsMoreInfoContract.Module module,
      Provider<AppControlsMoreInfoController> controllerProvider) {
    return new AppControlsMoreInfoContract_Module_ProvidesViewFactory(module, controllerProvider);
  }
}
