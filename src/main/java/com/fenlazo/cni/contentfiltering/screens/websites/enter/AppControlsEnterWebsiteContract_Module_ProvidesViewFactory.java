/*
 * Supplies the View interface by fetching an AppControlsEnterWebsiteController from
 * controllerProvider and returning it through the Module's static provideView, so the controller
 * object itself is what gets injected as the View.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.enter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsEnterWebsiteContract_Module_ProvidesViewFactory implements Factory<AppControlsEnterWebsiteContract.View> {
  private final AppControlsEnterWebsiteContract.Module module;

  private final Provider<AppControlsEnterWebsiteController> controllerProvider;

  public AppControlsEnterWebsiteContract_Module_ProvidesViewFactory(AppControlsEnterWebsiteContract.Module module, Provider<AppControlsEnterWebsiteController> controllerProvider) {
    assert module != null;
    this.module = module;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public final AppControlsEnterWebsiteContract.View get() {  
    // Fetches again on every call; if controllerProvider yields null, checkNotNull throws
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(AppControlsEnterWebsiteContract.Module.provideView(controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the two arguments; neither is resolved until get runs.
   */
  public static Factory<AppControlsEnterWebsiteContract.View> create(AppControlsEnterWebsiteContract.Module module, Provider<AppControlsEnterWebsiteController> controllerProvider) {  
    return new AppControlsEnterWebsiteContract_Module_ProvidesViewFactory(module, controllerProvider);
  }
}
