/*
 * Provider of PermissionStateProvider. Each get() builds a new instance from the context its
 * context provider returns at that moment, and create() wraps that provider in a new factory.
 */
package com.fenlazo.locator.presentation.addfamily;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionStateProvider_Factory implements Factory<PermissionStateProvider> {
    private final Provider<Context> context;

    public PermissionStateProvider_Factory(Provider<Context> context) {
        assert context != null;
        this.context = context;
    }

    @Override
    public final PermissionStateProvider get() {
        return new PermissionStateProvider(context.get());
    }

    public static Factory<PermissionStateProvider> create(Provider<Context> context) {
        return new PermissionStateProvider_Factory(context);
    }
}
