/*
 * Forwards success, completion and the a call unchanged to the wrapped o; only errors pass through
 * attachTrace, which adds the construction-time stack to their trace.
 */
package com.fenlazo.locator.rx2.wrappers;

import io.reactivex.b.b;
import io.reactivex.o;

class MaybeWrapper extends BaseWrapper implements o {

    private final o downstream;

    MaybeWrapper(final o downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void a(b d) {
        downstream.a(d);
    }

    @Override
    public final void onSuccess(Object t) {
        downstream.onSuccess(t);
    }

    @Override
    public final void f(Throwable e) {
        // attachTrace alters e itself and returns it, so the downstream sees the original error
        // object.
        Throwable trace = attachTrace(e);
        downstream.f(trace);

    }

    @Override
    public final void xl() {
        downstream.xl();
    }

}
