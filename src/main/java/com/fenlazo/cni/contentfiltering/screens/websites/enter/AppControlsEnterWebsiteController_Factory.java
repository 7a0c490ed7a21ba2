/*
 * Builds AppControlsEnterWebsiteController instances for Dagger: get pulls a presenter, a
 * ToolbarStateHandler and a UiStateHandler from their providers, calls the injecting constructor
 * with them, then hands the new object to the members injector. Using this constructor rather than
 * the Bundle one is what fills the two handler fields that onAttach, handleBack and blockWebsite
 * dereference.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.enter;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsEnterWebsiteController_Factory implements Factory<AppControlsEnterWebsiteController> {
  private final MembersInjector<AppControlsEnterWebsiteController> membersInjector;

  private final Provider<AppControlsEnterWebsiteContract.Presenter> presenterProvider;

  private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

  private final Provider<UiStateHandler> uiStateHandlerProvider;

  public AppControlsEnterWebsiteController_Factory(MembersInjector<AppControlsEnterWebsiteController> membersInjector, Provider<AppControlsEnterWebsiteContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider, Provider<UiStateHandler> uiStateHandlerProvider) {
    // These asserts guard only when assertions are enabled; nothing else here checks the providers
    // for null.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarStateHandlerProvider != null;
    this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
    assert uiStateHandlerProvider != null;
    this.uiStateHandlerProvider = uiStateHandlerProvider;
  }

  @Override
  public final AppControlsEnterWebsiteController get() {  
    // Providers are queried left to right in argument order, and members injection runs after
    // construction, so any field-injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new AppControlsEnterWebsiteController(presenterProvider.get(), toolbarStateHandlerProvider.get(), uiStateHandlerProvider.get()));
  }

  public static Factory<AppControlsEnterWebsiteController> create(MembersInjector<AppControlsEnterWebsiteController> membersInjector, Provider<AppControlsEnterWebsiteContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider, Provider<UiStateHandler> uiStateHandlerProvider) {  
    return new AppControlsEnterWebsiteController_Factory(membersInjector, presenterProvider, toolbarStateHandlerProvider, uiStateHandlerProvider);
  }
}
