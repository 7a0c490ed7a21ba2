/*
 * Supplies an IncompleteModule's incomplete flag as a Boolean whenever get is called. The field is
 * read on each call, so a later change to it shows up in later results.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsPairContract_IncompleteModule_ProvideIncompleteFactory implements Factory<Boolean> {
    private final AppControlsPairContract.IncompleteModule module;

    public AppControlsPairContract_IncompleteModule_ProvideIncompleteFactory(AppControlsPairContract.IncompleteModule module) {
        // This null check runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public final Boolean get() {
        // Boolean.valueOf never returns null, so this not-null check always passes.
        return Preconditions.checkNotNull(Boolean.valueOf(this.module.incomplete), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(AppControlsPairContract.IncompleteModule module) {
        return new AppControlsPairContract_IncompleteModule_ProvideIncompleteFactory(module);
    }
}
