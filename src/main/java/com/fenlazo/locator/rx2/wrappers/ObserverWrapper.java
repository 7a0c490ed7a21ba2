package com.fenlazo.locator.rx2.wrappers;

import io.reactivex.b.b;
import io.reactivex.x;

/**
 * Wraps an observer in order to store the subscription stack for analysis when
 * observers pass errors downstream.
 *
 */
class ObserverWrapper extends BaseWrapper implements x {

    /**
     * Every signal is forwarded to this observer in the order it arrives.
     */
    private final x downstream;

    ObserverWrapper(final x downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void a(final b d) {
        downstream.a(d);
    }

    @Override
    public final void am(final Object t) {
        downstream.am(t);
    }

    @Override
    public final void f(final Throwable e) {
        // The error's stack trace is extended in place before it is passed on.
        Throwable trace = attachTrace(e);
        downstream.f(trace);
    }

    @Override
    public final void xl() {
        downstream.xl();
    }

}
