/*
 * Supplies the source value stored in the module's arguments under "stallone.SOURCE".
 */
package com.fenlazo.cni.contentfiltering;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsConductorModule_ProvidesSourceFactory implements Factory<String> {

    private final AppControlsConductorModule module;

    public AppControlsConductorModule_ProvidesSourceFactory(AppControlsConductorModule app_conductor_module) {
        assert app_conductor_module != null;
        this.module = app_conductor_module;
    }

    @Override
    public final String get() {
        // Bundle.getString returns null when the key is absent, and checkNotNull then throws a
        // NullPointerException with this message. A null bundle fails already on the getString
        // call.
        return Preconditions.checkNotNull(this.module.arguments.getString("stallone.SOURCE"), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppControlsConductorModule app_conductor_module) {
        return new AppControlsConductorModule_ProvidesSourceFactory(app_conductor_module);
    }
}
