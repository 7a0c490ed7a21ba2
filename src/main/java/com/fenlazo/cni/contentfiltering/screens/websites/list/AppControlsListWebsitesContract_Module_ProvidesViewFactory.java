/*
 * Exposes the module's view binding as a Dagger Factory. Each get() asks the controller provider
 * for an AppControlsListWebsitesController and returns it as the contract's View, so the presenter
 * side sees only the interface methods.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class provides concrete implementation for the {@link AppControlsListWebsitesContract.View} interface
 *
 */
public final class AppControlsListWebsitesContract_Module_ProvidesViewFactory implements Factory<AppControlsListWebsitesContract.View> {
    private final AppControlsListWebsitesContract.Module module;
    private final Provider<AppControlsListWebsitesController> controllerProvider;

    public AppControlsListWebsitesContract_Module_ProvidesViewFactory(AppControlsListWebsitesContract.Module module, Provider<AppControlsListWebsitesController> controllerProvider) {
        // These checks apply only when assertions are enabled. Otherwise a null controller
        // provider is kept and fails on the first get().
        assert module != null;
        this.module = module;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public final AppControlsListWebsitesContract.View get() {
        // The controller is returned unchanged. A null from the provider becomes a
        // NullPointerException here instead of reaching the presenter.
        return Preconditions.checkNotNull(AppControlsListWebsitesContract.Module.provideView(controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppControlsListWebsitesContract.View> create(AppControlsListWebsitesContract.Module module, Provider<AppControlsListWebsitesController> controllerProvider) {
        return new AppControlsListWebsitesContract_Module_ProvidesViewFactory(module, controllerProvider);
    }

}
