/*
 * Supplies the WebsitesViewEnum passed to the module's constructor, which tells injected code
 * whether the screen lists blocked or trusted websites.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list;

import com.fenlazo.cni.contentfiltering.screens.websites.WebsitesViewEnum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides the {@link WebsitesViewEnum} held by the module
 *
 */
public final class AppControlsListWebsitesContract_Module_ProvidesWebsitesViewEnumFactory implements Factory<WebsitesViewEnum> {
    private final AppControlsListWebsitesContract.Module module;

    public AppControlsListWebsitesContract_Module_ProvidesWebsitesViewEnumFactory(AppControlsListWebsitesContract.Module module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final WebsitesViewEnum get() {
        // Reads the module field on every call, so the value is fixed per module instance. A
        // module constructed with null makes this throw NullPointerException.
        return Preconditions.checkNotNull(module.viewEnum, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WebsitesViewEnum> create(AppControlsListWebsitesContract.Module module) {
        return new AppControlsListWebsitesContract_Module_ProvidesWebsitesViewEnumFactory(module);
    }
}
