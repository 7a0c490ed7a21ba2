/*
 * Supplies the asset id stored in the module's arguments under "stallone.USER_ID".
 */
package com.fenlazo.cni.contentfiltering;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsConductorModule_ProvidesAssetIdFactory implements Factory<String> {

    private final AppControlsConductorModule module;

    public AppControlsConductorModule_ProvidesAssetIdFactory(AppControlsConductorModule app_conductor_module) {
        assert app_conductor_module != null;
        this.module = app_conductor_module;
    }

    @Override
    public final String get() {
        // Bundle.getString returns null for an absent key, and checkNotNull then throws a
        // NullPointerException with this message. A null arguments bundle fails earlier, on the
        // getString call.
        return Preconditions.checkNotNull(this.module.arguments.getString("stallone.USER_ID"), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppControlsConductorModule app_conductor_module) {
        return new AppControlsConductorModule_ProvidesAssetIdFactory(app_conductor_module);
    }
}
