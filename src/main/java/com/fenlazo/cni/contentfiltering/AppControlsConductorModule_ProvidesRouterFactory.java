/*
 * Supplies a Conductor Router attached to the module's activity and its view container.
 */
package com.fenlazo.cni.contentfiltering;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsConductorModule_ProvidesRouterFactory implements Factory<Router> {
    
    private final AppControlsConductorModule module;

    public AppControlsConductorModule_ProvidesRouterFactory(AppControlsConductorModule app_conductor_module) {
        assert app_conductor_module != null;
        this.module = app_conductor_module;
    }

    @Override
    public final Router get() {
        // Every get() calls Conductor.attachRouter again. The module's arguments bundle is passed
        // in attachRouter's saved-state position, and a null result makes checkNotNull throw.
        return Preconditions.checkNotNull(Conductor.attachRouter(this.module.activity, this.module.viewContainer, this.module.arguments), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Router> create(AppControlsConductorModule app_conductor_module) {
        return new AppControlsConductorModule_ProvidesRouterFactory(app_conductor_module);
    }
}
