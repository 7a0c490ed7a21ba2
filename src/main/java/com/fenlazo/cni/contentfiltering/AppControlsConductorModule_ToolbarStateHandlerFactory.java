/*
 * Supplies the ToolbarStateHandler held by the module. The injector's builder fills that field
 * with the activity itself.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsConductorModule_ToolbarStateHandlerFactory implements Factory<ToolbarStateHandler> {

    private final AppControlsConductorModule module;

    public AppControlsConductorModule_ToolbarStateHandlerFactory(AppControlsConductorModule app_conductor_module) {
        assert app_conductor_module != null;
        this.module = app_conductor_module;
    }

    @Override
    public final ToolbarStateHandler get() {
        // No new handler is created; every call returns the same module field. If that field is
        // null, this throws a NullPointerException with the given message.
        return Preconditions.checkNotNull(this.module.toolbarStateHandler, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ToolbarStateHandler> create(AppControlsConductorModule app_conductor_module) {
        return new AppControlsConductorModule_ToolbarStateHandlerFactory(app_conductor_module);
    }
}
