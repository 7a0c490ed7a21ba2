/*
 * Adapts AppControlsCustomizeController to the contract's View type for Dagger. Each get() takes a
 * controller from its provider and passes it through Module.provideView, which returns it
 * unchanged, so anything injected with View receives that controller. The create method only wraps
 * the constructor.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsCustomizeContract_Module_ProvidesViewFactory implements Factory<AppControlsCustomizeContract.View> {
  private final AppControlsCustomizeContract.Module module;

  private final Provider<AppControlsCustomizeController> controllerProvider;

  public AppControlsCustomizeContract_Module_ProvidesViewFactory(AppControlsCustomizeContract.Module module, Provider<AppControlsCustomizeController> controllerProvider) {  
    assert module != null;
    this.module = module;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AppControlsCustomizeContract.View get() {
    // If the controller provider yields null, checkNotNull throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(AppControlsCustomizeContract.Module.provideView(controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppControlsCustomizeContract.View> create(AppControlsCustomizeContract.Module module, Provider<AppControlsCustomizeController> controllerProvider) {  
    return new AppControlsCustomizeContract_Module_ProvidesViewFactory(module, controllerProvider);
  }
}
