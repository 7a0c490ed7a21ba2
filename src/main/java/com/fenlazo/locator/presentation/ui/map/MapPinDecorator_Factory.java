/*
 * Dagger factory that builds a new MapPinDecorator on every get() call, using the Context the
 * provider returns at that moment. create wraps the constructor for generated wiring.
 */
package com.fenlazo.locator.presentation.ui.map;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPinDecorator_Factory implements Factory<MapPinDecorator> {
    private final Provider<Context> contextProvider;

    public MapPinDecorator_Factory(Provider<Context> contextProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider first fails
        // inside get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public final MapPinDecorator get() {
        return new MapPinDecorator(contextProvider.get());
    }

    public static Factory<MapPinDecorator> create(Provider<Context> contextProvider) {
        return new MapPinDecorator_Factory(contextProvider);
    }
}
