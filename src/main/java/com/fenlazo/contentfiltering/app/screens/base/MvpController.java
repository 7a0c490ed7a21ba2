/*
 * Controller base over com.c.a.a.a.a_2 whose getMosbyLifecycleListener supplies a
 * TempMvpConductorLifecycleListener built around this controller.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import android.os.Bundle;

import com.c.a.a.d;
import com.c.a.a.e;

/**
 * MVP implementation for Conductor.
 */
public abstract class MvpController<V extends e, P extends d<V>> extends com.c.a.a.a.a_2<V, P> {

    public MvpController() {}

    public MvpController(Bundle args) {
        super(args);
    }

    @Override
    protected com.bluelinelabs.conductor.Controller.LifecycleListener getMosbyLifecycleListener() {
        return new TempMvpConductorLifecycleListener<>(this);
    }
}
