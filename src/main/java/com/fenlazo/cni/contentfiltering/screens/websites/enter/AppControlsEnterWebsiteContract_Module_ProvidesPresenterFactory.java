/*
 * Supplies the Presenter interface by fetching an AppControlsEnterWebsitePresenterImpl from
 * presenterProvider and passing it through the Module's static providePresenter, which returns it
 * unchanged as the interface type.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.enter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppControlsEnterWebsiteContract_Module_ProvidesPresenterFactory implements Factory<AppControlsEnterWebsiteContract.Presenter> {
  private final AppControlsEnterWebsiteContract.Module module;

  private final Provider<AppControlsEnterWebsitePresenterImpl> presenterProvider;

  public AppControlsEnterWebsiteContract_Module_ProvidesPresenterFactory(AppControlsEnterWebsiteContract.Module module, Provider<AppControlsEnterWebsitePresenterImpl> presenterProvider) {
    // These asserts only run when JVM assertions are enabled, so a null argument may otherwise be
    // stored without any error.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final AppControlsEnterWebsiteContract.Presenter get() {  
    // Each call goes back to presenterProvider, so whether the same presenter is reused depends on
    // that provider; a null result throws NullPointerException.
    return Preconditions.checkNotNull(AppControlsEnterWebsiteContract.Module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppControlsEnterWebsiteContract.Presenter> create(AppControlsEnterWebsiteContract.Module module, Provider<AppControlsEnterWebsitePresenterImpl> presenterProvider) {  
    return new AppControlsEnterWebsiteContract_Module_ProvidesPresenterFactory(module, presenterProvider);
  }
}
