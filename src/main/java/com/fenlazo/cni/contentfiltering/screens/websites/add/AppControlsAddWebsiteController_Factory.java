/*
 * Builds the add-website controller for Dagger in two steps. First it calls the constructor with a
 * presenter and toolbar handler taken from their providers. Then it passes the new instance to a
 * members injector, which fills any injected fields or methods. Each get() call makes a new
 * controller.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsAddWebsiteController_Factory implements Factory<AppControlsAddWebsiteController> {
    private final MembersInjector<AppControlsAddWebsiteController> viewInjector;
    private final Provider<AppControlsAddWebsiteContract.Presenter> presenterProvider;
    private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

    public AppControlsAddWebsiteController_Factory(MembersInjector<AppControlsAddWebsiteController> viewInjector, Provider<AppControlsAddWebsiteContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        // These null checks only run when assertions are enabled.
        assert viewInjector != null;
        this.viewInjector = viewInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert toolbarStateHandlerProvider != null;
        this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
    }

    @Override
    public final AppControlsAddWebsiteController get() {
        // Members are injected after construction, so the constructor must not rely on fields that
        // only the injector sets.
        return MembersInjectors.injectMembers(viewInjector, new AppControlsAddWebsiteController(presenterProvider.get(), toolbarStateHandlerProvider.get()));
    }

    public static Factory<AppControlsAddWebsiteController> create(MembersInjector<AppControlsAddWebsiteController> viewInjector, Provider<AppControlsAddWebsiteContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        // Same as calling the constructor; this is the static entry point Dagger's generated code
        // calls.
        return new AppControlsAddWebsiteController_Factory(viewInjector, presenterProvider, toolbarStateHandlerProvider);
    }
}
