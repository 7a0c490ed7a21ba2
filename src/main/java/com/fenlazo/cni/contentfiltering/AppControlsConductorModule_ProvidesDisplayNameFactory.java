/*
 * Supplies the display name stored in the module's arguments under "stallone.USER_NAME".
 */
package com.fenlazo.cni.contentfiltering;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsConductorModule_ProvidesDisplayNameFactory implements Factory<String> {

    private final AppControlsConductorModule module;

    public AppControlsConductorModule_ProvidesDisplayNameFactory(AppControlsConductorModule app_conductor_module) {
        assert app_conductor_module != null;
        this.module = app_conductor_module;
    }

    @Override
    public final String get() {
        // An absent key makes getString return null, and checkNotNull turns that into a
        // NullPointerException carrying this message. A null arguments bundle fails earlier, on
        // getString.
        return Preconditions.checkNotNull(this.module.arguments.getString("stallone.USER_NAME"), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppControlsConductorModule app_conductor_module) {
        return new AppControlsConductorModule_ProvidesDisplayNameFactory(app_conductor_module);
    }
}
