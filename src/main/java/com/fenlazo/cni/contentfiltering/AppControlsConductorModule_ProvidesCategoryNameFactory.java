/*
 * Supplies the category name stored in the module's arguments under "stallone.CATEGORY_NAME".
 */
package com.fenlazo.cni.contentfiltering;

import dagger.internal.Factory;

public final class AppControlsConductorModule_ProvidesCategoryNameFactory implements Factory<String> {
    private final AppControlsConductorModule module;

    public AppControlsConductorModule_ProvidesCategoryNameFactory(AppControlsConductorModule app_conductor_module) {
        assert app_conductor_module != null;
        this.module = app_conductor_module;
    }

    @Override
    public final String get() {
        // This factory has no checkNotNull, unlike the asset id, display name and source
        // factories. A missing key therefore passes null on to the caller.
        return this.module.arguments.getString("stallone.CATEGORY_NAME");
    }

    public static Factory<String> create(AppControlsConductorModule app_conductor_module) {
        return new AppControlsConductorModule_ProvidesCategoryNameFactory(app_conductor_module);
    }
}
