/*
 * Passes each call of a c_2 straight on to the wrapped one, except f, which first appends the
 * stack captured when this wrapper was built.
 */
package com.fenlazo.locator.rx2.wrappers;

import io.reactivex.b.b;
import io.reactivex.c_2;

class CompletableWrapper extends BaseWrapper implements c_2 {

    private final c_2 downstream;

    CompletableWrapper(final c_2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void a(final b d) {
        downstream.a(d);
    }

    @Override
    public final void xl() {
        downstream.xl();
    }

    @Override
    public final void f(final Throwable e) {
        // The same Throwable comes back changed in place, or untouched when tracking was off.
        Throwable trace = attachTrace(e);
        downstream.f(trace);
    }
}
