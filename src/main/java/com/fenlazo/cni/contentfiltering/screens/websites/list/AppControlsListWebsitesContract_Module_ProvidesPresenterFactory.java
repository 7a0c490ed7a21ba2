/*
 * Adapts the module's static presenter binding to a Dagger Factory. Each get() takes an
 * AppControlsListWebsitesPresenterImpl from its provider and returns it typed as the contract's
 * Presenter, so callers depend only on the interface. create() is the static entry point that
 * builds the factory from the module and the provider.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class provides concrete implementation for the {@link AppControlsListWebsitesContract.Presenter} interface
 *
 */
public final class AppControlsListWebsitesContract_Module_ProvidesPresenterFactory implements Factory<AppControlsListWebsitesContract.Presenter> {
    private final AppControlsListWebsitesContract.Module module;
    private final Provider<AppControlsListWebsitesPresenterImpl> presenterImplProvider;

    public AppControlsListWebsitesContract_Module_ProvidesPresenterFactory(AppControlsListWebsitesContract.Module module, Provider<AppControlsListWebsitesPresenterImpl> presenterImplProvider) {
        // These asserts run only when the JVM has assertions enabled. With assertions off, a null
        // provider is stored as is and shows up only as a NullPointerException on get().
        assert module != null;
        this.module = module;
        assert presenterImplProvider != null;
        this.presenterImplProvider = presenterImplProvider;
    }

    @Override
    public final AppControlsListWebsitesContract.Presenter get() {
        // providePresenter returns its argument unchanged, so this check throws
        // NullPointerException with the given message only when the provider itself yields null.
        return Preconditions.checkNotNull(AppControlsListWebsitesContract.Module.providePresenter(presenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppControlsListWebsitesContract.Presenter> create(AppControlsListWebsitesContract.Module module, Provider<AppControlsListWebsitesPresenterImpl> presenterImplProvider) {
        return new AppControlsListWebsitesContract_Module_ProvidesPresenterFactory(module, presenterImplProvider);
    }

}
