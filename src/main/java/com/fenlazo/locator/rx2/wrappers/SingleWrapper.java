/*
 * Forwards each call to the wrapped ab as is, except that errors first get the stored construction
 * stack appended to their trace.
 */
package com.fenlazo.locator.rx2.wrappers;

import io.reactivex.ab;
import io.reactivex.b.b;

class SingleWrapper extends BaseWrapper implements ab {

    private final ab downstream;

    SingleWrapper(final ab downstream) {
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
        Throwable trace = attachTrace(e);
        // The downstream receives the same error object, now carrying the extra frames.
        downstream.f(trace);
    }
}
