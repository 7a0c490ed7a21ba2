/*
 * Factory that returns a new ShakeHandlerImpl on each get(). The factory keeps no state, so
 * create() always returns the same shared instance.
 */
package com.fenlazo.locator.debugmenu.debug.impl;

import dagger.internal.Factory;

public final class ShakeHandlerImpl_Factory implements Factory<ShakeHandlerImpl> {

    private static final ShakeHandlerImpl_Factory INSTANCE = new ShakeHandlerImpl_Factory();

    @Override
    public final ShakeHandlerImpl get() {
        return new ShakeHandlerImpl();
    }

    public static Factory<ShakeHandlerImpl> create() {
        return INSTANCE;
    }
}
