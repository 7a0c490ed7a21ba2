package com.fenlazo.cni.base;

import android.os.Bundle;

/**
 * Base rx controller.
 * Holds a subject of this controller's lifecycle events.
 */

abstract class RxController<V extends com.c.a.a.e, P extends com.c.a.a.d<V>> extends ButterKnifeController<V, P> {

    /**
     * Built when the field initialises, before any constructor body runs, so it sees lifecycle
     * events from the start.
     */
    private final io.reactivex.i.a_2<com.bluelinelabs.conductor.b.a_2> lifecycleSubject =
            com.bluelinelabs.conductor.b.b.d(this);

    RxController() {
        // Delegates with null arguments so both constructors share a single path.
        this(null);
    }

    RxController(Bundle args) {
        super(args);
    }
}
