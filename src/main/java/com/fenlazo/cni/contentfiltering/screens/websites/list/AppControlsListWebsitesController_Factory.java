/*
 * Builds AppControlsListWebsitesController for Dagger. Each get() pulls a presenter and a toolbar
 * state handler from their providers, calls the injecting constructor, and then passes the new
 * instance to the members injector for any field or method injection. Every call constructs a
 * separate controller. create() only wraps the constructor, with the same three arguments.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory class for the controller
 *
 */
public final class AppControlsListWebsitesController_Factory implements Factory<AppControlsListWebsitesController> {
    private final MembersInjector<AppControlsListWebsitesController> membersInjector;
    private final Provider<AppControlsListWebsitesContract.Presenter> presenterProvider;
    private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

    public AppControlsListWebsitesController_Factory(MembersInjector<AppControlsListWebsitesController> membersInjector, Provider<AppControlsListWebsitesContract.Presenter> presenterProvider,
            Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        // Checked only when assertions are enabled. With them off, a null provider is stored and
        // fails at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert toolbarStateHandlerProvider != null;
        this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
    }

    @Override
    public final AppControlsListWebsitesController get() {
        // Both providers are called before the controller exists, so the presenter is ready when
        // the constructor runs. Members injection runs only after construction, so anything it
        // sets is not visible inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new AppControlsListWebsitesController(presenterProvider.get(), toolbarStateHandlerProvider.get()));
    }

    public static Factory<AppControlsListWebsitesController> create(MembersInjector<AppControlsListWebsitesController> membersInjector, Provider<AppControlsListWebsitesContract.Presenter> presenterProvider,
            Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        return new AppControlsListWebsitesController_Factory(membersInjector, presenterProvider, toolbarStateHandlerProvider);
    }
}
