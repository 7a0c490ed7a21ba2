/*
 * Provider of the flow's source string. Each get() reads it again from the AddFamilyModule passed
 * in, so it returns whatever that module holds. create() builds a new factory for each module.
 */
package com.fenlazo.locator.presentation.addfamily;

import dagger.internal.Factory;

public final class AddFamilyModule_GetSourceFactory implements Factory<String> {
    private final AddFamilyModule module;

    public AddFamilyModule_GetSourceFactory(AddFamilyModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails later, with a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public final String get() {
        return module.getSource();
    }

    public static Factory<String> create(AddFamilyModule module) {
        return new AddFamilyModule_GetSourceFactory(module);
    }
}
