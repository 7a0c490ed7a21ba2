/*
 * Supplies the UiStateHandler held by the module, which the injector's builder sets to the
 * activity itself.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.UiStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsConductorModule_UiStateHandlerFactory implements Factory<UiStateHandler> {

    private final AppControlsConductorModule module;

    public AppControlsConductorModule_UiStateHandlerFactory(AppControlsConductorModule app_conductor_module) {
        assert app_conductor_module != null;
        this.module = app_conductor_module;
    }

    @Override
    public final UiStateHandler get() {
        // Every call returns the same module field rather than a new handler. A null field throws
        // a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.uiStateHandler, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UiStateHandler> create(AppControlsConductorModule app_conductor_module) {
        return new AppControlsConductorModule_UiStateHandlerFactory(app_conductor_module);
    }
}
